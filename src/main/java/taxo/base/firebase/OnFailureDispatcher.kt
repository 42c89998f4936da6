/*
 * Routes a task failure either to a Glide data callback or to an Rx SingleEmitter, chosen by kind.
 */
package taxo.base.firebase

import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.rxjava3.core.SingleEmitter
import java.lang.Exception

class OnFailureDispatcher(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // kind 0: Glide data callback, otherwise an Rx emitter
        when (kind) {
            0 -> {
                // If the target does not match the kind, this cast throws ClassCastException.
                target as DataFetcher.DataCallback<*>
                target.onLoadFailed(e)
            }

            else -> {
                target as SingleEmitter<Any>
                target.onError(e)
            }
        }
    }
}
