/*
 * Rx error handler that drops every Throwable it is given.
 */
package taxo.disp

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // игнорируем ошибку
    }
}
