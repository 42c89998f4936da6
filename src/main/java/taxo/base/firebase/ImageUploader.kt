/*
 * Uploads an image file to Firebase Storage as a SingleOnSubscribe and emits imageName once the
 * main upload succeeds. When both the bitmap and thumbRef are present, a JPEG thumbnail at quality
 * 75 is uploaded alongside it; that upload's outcome is ignored. A missing imageRef fails
 * immediately.
 */
package taxo.base.firebase

import android.graphics.Bitmap
import android.net.Uri
import com.google.firebase.storage.StorageReference
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.io.ByteArrayOutputStream
import java.io.File

class ImageUploader(private val bitmap: Bitmap?, private val imageRef: StorageReference?, private
    val thumbRef: StorageReference?, private val imageFile: String, private val imageName: String) :
        SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        if (imageRef == null) {
            emitter.onError(RuntimeException("no image"))
            return
        }

        if (bitmap != null && thumbRef != null) {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream)
            val thumbTask = thumbRef.putBytes(outputStream.toByteArray())
            thumbTask.addOnFailureListener(NoOpFailureListener())
            thumbTask.addOnSuccessListener(OnSuccessDispatcher({ }, 1))
        }

        // Only this upload decides the result: its failure reaches the emitter through
        // OnFailureDispatcher kind 1.
        val uploadTask = imageRef.putFile(Uri.fromFile(File(imageFile)))
        uploadTask.addOnFailureListener(OnFailureDispatcher(emitter, 1))
        uploadTask.addOnSuccessListener { emitter.onSuccess(imageName) }
    }

}
