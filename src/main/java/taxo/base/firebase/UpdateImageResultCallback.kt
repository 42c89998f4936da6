/*
 * Upload success listener that completes the given Single with the image name passed at
 * construction. It ignores the upload snapshot.
 */
package taxo.base.firebase

import com.google.firebase.storage.UploadTask
import io.reactivex.rxjava3.core.SingleEmitter

internal class UpdateImageResultCallback(
    private val emitter: SingleEmitter<String>,
    private val imageName: String
) : (UploadTask.TaskSnapshot) -> Unit {

    override fun invoke(taskSnapshot: UploadTask.TaskSnapshot) = emitter.onSuccess(imageName)

}
