/*
 * Hides FCrop's progress indicator when its Glide bitmap load ends, whether it succeeds or fails.
 */
package taxo.base.ui.gallery

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BitmapLoadListener internal constructor(private val fcrop: FCrop) : RequestListener<Bitmap> {

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>,
                                 dataSource: DataSource, isFirstResource: Boolean): Boolean {

        fcrop.hideProgressBar()

        // Returning false lets Glide go on and set the bitmap on the target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>,
                              isFirstResource: Boolean): Boolean {

        fcrop.hideProgressBar()

        // Returning false leaves the failure to Glide's default handling.
        return false
    }
}
