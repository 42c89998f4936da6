/*
 * Passes a completed Play services Task to a waiting coroutine. An exception resumes the coroutine
 * by throwing, cancellation cancels the continuation, and otherwise the coroutine resumes with the
 * result. The exception is checked before isCanceled.
 */
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class ContinuationCompleteListener<TResult>(private val continuation: CancellableContinuation<TResult>) :
    OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWithException(exception)
        } else if (task.isCanceled) {
            continuation.cancel(null)
        } else {
            continuation.resume(task.result)
        }
    }
}
