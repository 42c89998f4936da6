/*
 * Shows an image file in a CropImageView so the user can frame a square crop, then saves that crop
 * and returns it to the previous screen. injectView loads the file into vCrop and shows progress
 * until BitmapLoadListener hides it. cropAndSave copies vCrop's framing into CropSettings, decodes
 * the file again through CropTransformation and puts the resulting ImageFile into parameters
 * before navigateBack.
 */
package taxo.base.ui.gallery

import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.fragmentLayout
import taxo.base.views.CropImageView
import taxo.base.views.CropSettings
import taxo.base.views.CropTransformation
import taxo.base.views.CropType
import taxo.base.applySchedulers

class FCrop(private var filePath: String, 
            internal var scale: Float,
            private val requestId: Int, 
            private val targetSize: Float,
            internal val allowMultiple: Boolean) :
        BaseFragment(BaseSingletone.strings.cropImage, true) {

    lateinit var vCrop: CropImageView

    override fun injectView(layout: FrameLayout) {

        fragmentLayout(layout, FCropLayoutLambda(this))

        showProgress(BaseSingletone.strings.loading())

        // Clearing first cancels any earlier Glide request still bound to vCrop before the new
        // load starts.
        Glide.with(activity!!).clear(vCrop)

        Glide.with(activity!!)
            .asBitmap()
            .load(filePath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .dontAnimate()
            .listener(BitmapLoadListener(this))
            .into(vCrop)
    }

    fun cropAndSave() {

        showProgress(BaseSingletone.strings.processingMessage)

        // The crop is applied to a fresh decode of the file, so the view's offsets and ratios
        // carry the user's framing over to it.
        val cropSettings = CropSettings(CropType.SQUARE)
        cropSettings.offsetX = vCrop.offsetX
        cropSettings.offsetY = vCrop.offsetY
        cropSettings.widthRatio = vCrop.widthRatio
        cropSettings.heightRatio = vCrop.heightRatio

        val bitmapFuture = Glide.with(activity!!)
            .asBitmap()
            .load(filePath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .dontAnimate()
            .transform(CropTransformation(activity!!, cropSettings, targetSize))
            .submit()

        // get() blocks until Glide finishes. A failed load throws inside create and reaches the
        // error consumer below.
        val single = Single.create<ImageFile> { emitter ->

            val bitmap = bitmapFuture.get()

            emitter.onSuccess(ImageFile(activity!!, bitmap))

            bitmap.recycle()
        }

        applySchedulers(single).subscribe(Consumer<ImageFile> { photo ->

            hideProgressBar()
            setResultChanged()

            // The photo and the requestId from the constructor are handed back through parameters
            // before navigating back.
            parameters["crop_item"] = photo
            parameters["requestId"] = requestId

            navigateBack()

        }, Consumer<Throwable> {

            hideProgressBar()

            showToast(BaseSingletone.strings.errorMessage)
        })
    }

    override fun onConfigurationChanged() {
        activity?.replaceFragment(this)
    }

    fun getAllowMultiple(): Boolean {
        return allowMultiple
    }

    fun getScale(): Float {
        return scale
    }

    fun getRequestId(): Int {
        return requestId
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }
}
