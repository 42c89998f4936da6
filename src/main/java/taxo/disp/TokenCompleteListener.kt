/*
 * When the task succeeds, saves its string result through FMService.TokenStore, using an empty
 * string if the result is null. Failed tasks are ignored.
 */
package taxo.disp

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TokenCompleteListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            FMService.TokenStore.saveToken(task.result ?: "")
        }
    }
}
