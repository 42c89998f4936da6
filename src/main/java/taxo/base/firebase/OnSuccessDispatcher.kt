/*
 * Forwards a task's result to the callback. Both kind branches call it the same way, so kind has
 * no effect on behavior.
 */
package taxo.base.firebase

import com.google.android.gms.tasks.OnSuccessListener

class OnSuccessDispatcher(private val callback: Function1<Any?, Unit>,
                          private val kind: Int): OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                callback(result)
            }

            else -> {
                callback(result)
            }
        }
    }

}
