/*
 * Rx error handler whose accept ignores the Throwable passed in.
 */
package taxo.disp

import io.reactivex.rxjava3.functions.Consumer

object ThrowableConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
