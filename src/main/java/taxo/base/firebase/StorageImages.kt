/*
 * Loads Firebase Storage images into views and bitmaps through Glide, and wraps uploads in an
 * RxJava Single. Every load starts in buildImageRef, which turns a company key pair and an image
 * id into a child of the bucket root set in init. The avatar and fire-icon loaders pick their own
 * tinted placeholder and pass it to showImage. loadBitmap reports through a callback instead.
 */
package taxo.base.firebase

import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import io.reactivex.rxjava3.core.Single
import app.strings.DrawableLoader
import taxo.disp.R
import taxo.base.appContext

object StorageImages {

  /**
   * Set once in init; every reference that buildImageRef returns hangs below it.
   */
  private var rootRef: StorageReference

  const val DEFAULT_MODE = 0

  init {
    val storage = FirebaseStorage.getInstance()
    rootRef = storage.getReferenceFromUrl("gs://storage-bucket.example")
  }

  /**
   * Returns null for an empty id; otherwise the path is
   * owner/companyKey.first/company/companyKey.second/images/imageId.
   */
  fun buildImageRef(companyKey: Pair<String, String>, imageId: String): StorageReference? {
    // An empty id means there is no stored image, so callers show the placeholder or get a null
    // callback.
    if (imageId.isEmpty()) return null

    return rootRef.child("owner")
      .child(companyKey.first)
      .child("company")
      .child(companyKey.second)
      .child("images")
      .child(imageId)
  }

  fun loadAvatar(companyKey: Pair<String, String>, imageId: String, iv: ImageView) {
    val imageRef = buildImageRef(companyKey, imageId)

    // placeholder image
    val drawable = DrawableLoader.loadTinted(R.drawable.svg_avatar)
    showImage(imageRef, drawable, iv)
  }

  fun loadBitmap(companyKey: Pair<String, String>, imageId: String, callback: (Any?) -> Unit) {
    val imageRef = buildImageRef(companyKey, imageId)
    if (imageRef == null) {
      // With no reference the callback runs at once, on the caller's thread; otherwise it is
      // handed to BitmapTarget and answers asynchronously.
      callback(null)
    } else {
      Glide.with(appContext)
        .asBitmap().load(imageRef)
        .into(BitmapTarget(callback))
    }
  }

  fun loadFireIcon(companyKey: Pair<String, String>, imageId: String, iv: ImageView) {
    val imageRef = buildImageRef(companyKey, imageId)
    val drawable = DrawableLoader.loadTinted(R.drawable.svg_fire)
    showImage(imageRef, drawable, iv)
  }

  fun showImage(imageRef: StorageReference?, placeholder: VectorDrawableCompat?, iv: ImageView) {
    // Clearing first cancels any earlier request on this view, so a recycled view cannot get a
    // late image from a previous load.
    Glide.with(iv.context).clear(iv)

    // placeholder image
    if (imageRef == null) {
      // With no reference, the placeholder itself becomes the loaded image.
      Glide.with(appContext).load(placeholder)
        .placeholder(placeholder)
        .into(iv)
    } else {
      Glide.with(appContext).asDrawable()
        .load(imageRef)
        .placeholder(placeholder)
        .into(iv)
    }
  }

  fun uploadImage(imageName: String, imageRef: StorageReference?, imageFile: String): Single<String> {
    // Single.create defers the work: ImageUploader runs once for each subscriber, not when this
    // method is called.
    return Single.create(
      ImageUploader(null, imageRef, null, imageFile, imageName))
  }
}
