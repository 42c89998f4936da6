package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreErrorConsumer2 : Consumer<Throwable> {
    /**
     * Errors are dropped here: no message, no retry and no logging.
     */
    override fun accept(t: Throwable) {
    }
}
