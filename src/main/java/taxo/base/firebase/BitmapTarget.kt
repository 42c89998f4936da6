/*
 * Glide target that hands the loaded bitmap to the callback, or null when loading fails.
 */
package taxo.base.firebase

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(private val callback: Function1<Bitmap?, Unit>): CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback(null)
    }

    /**
     * Clearing is ignored because no reference to the bitmap is kept here.
     */
    override fun onLoadCleared(placeholder: Drawable?) { }

}
