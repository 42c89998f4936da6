package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task

import java.util.concurrent.CancellationException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns the result, rethrows the task's exception, or throws CancellationException when the task
 * was cancelled without one.
 */
suspend fun <T> Task<T>.await(): T {
    // A finished task is answered without suspending.
    if (isComplete) {
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }
    // An unfinished task suspends the caller until ContinuationCompleteListener resumes it.
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(DirectExecutor, ContinuationCompleteListener(continuation))
    }
}
