package taxo.base.ui.statistic

import io.reactivex.rxjava3.functions.Consumer

/**
 * Swallows load errors so RxJava does not report them as unhandled.
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
	override fun accept(error: Throwable) {
	}
}
