package taxo.base.ui.gallery

import android.graphics.Bitmap
import java.io.File
import taxo.base.BaseActivity

/**
 * A cropped picture written as a JPEG file in the app's cache folder. Only the file's path is
 * kept, so the bitmap may be recycled once this is built.
 */
class ImageFile(activity: BaseActivity, bitmap: Bitmap) {

    val path: String = File(activity.cacheDir, "crop" + System.currentTimeMillis() + ".jpg")
        .also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        .absolutePath
}
