/*
 * Upload success listener that ignores the finished upload's snapshot.
 */
package taxo.base.firebase

import com.google.firebase.storage.UploadTask

internal val UpdateImageNoOpCallback: (UploadTask.TaskSnapshot) -> Unit = {

}
