/*
 * Glide bitmap transformation that cuts the region described by a CropSettings out of the loaded
 * bitmap and scales it so its longer side becomes targetSize times the settings' scale. The
 * settings also feed the disk cache key, so different crops are cached apart.
 */
package taxo.base.views

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import android.content.Context
import com.bumptech.glide.load.Transformation
import taxo.base.BaseActivity
import java.security.MessageDigest
import kotlin.math.min

class CropTransformation(
    activity: BaseActivity,
    private val cropSettings: CropSettings,
    private val targetSize: Float
) : Transformation<Bitmap>
{
    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val inBitmap = resource.get()

        val srcWidth = inBitmap.width
        val srcHeight = inBitmap.height

        val orgLeft = (cropSettings.offsetX * srcWidth).toInt()
        val orgTop = (cropSettings.offsetY * srcHeight).toInt()
        // Width and height are clamped to what remains past the offset so createBitmap stays
        // inside the source; e.g. 1000x800 with offsets 0.1/0.25 and ratios 0.5/0.9 gives left
        // 100, top 200, width 500 and height min(720, 600) = 600.
        val orgWidth = min (srcWidth * cropSettings.widthRatio, (srcWidth - orgLeft).toFloat()).toInt()
        val orgHeight = min (srcHeight * cropSettings.heightRatio, (srcHeight - orgTop).toFloat()).toInt()

        // scale so that the longer side of the cropped area matches targetSize
        val srcSize = if (orgWidth > orgHeight) orgWidth.toFloat() else orgHeight.toFloat()
        // With that 500x600 region and targetSize 300 at scale 1, ratio is 300 / 600 = 0.5, so the
        // result is 250x300.
        val ratio = targetSize / srcSize * cropSettings.scale

        val matrix = Matrix()
        matrix.setScale(ratio, ratio)

        val cropBitmap = Bitmap.createBitmap(
            inBitmap, orgLeft, orgTop,
            orgWidth, orgHeight,
            matrix, true
        )

        return BitmapResource.obtain(cropBitmap, Glide.get(context).bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("crop{${cropSettings.cropType}, ${cropSettings.offsetX}, ${cropSettings.offsetY}, ${cropSettings.widthRatio}, ${cropSettings.heightRatio}, ${cropSettings.scale}".toByteArray())
    }
}
