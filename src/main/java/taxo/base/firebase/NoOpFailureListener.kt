/*
 * Failure listener that ignores the error; ImageUploader uses it for the thumbnail upload.
 */
package taxo.base.firebase

import com.google.android.gms.tasks.OnFailureListener
import java.lang.Exception

class NoOpFailureListener: OnFailureListener {
    override fun onFailure(e: Exception) { }

}
