/*
 * Rx error handler that does nothing with the Throwable; InappHelper also calls it directly.
 */
package taxo.disp

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
    }
}
