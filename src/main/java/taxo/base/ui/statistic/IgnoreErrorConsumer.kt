package taxo.base.ui.statistic

import io.reactivex.rxjava3.functions.Consumer

/**
 * Swallows errors so RxJava does not report them as unhandled; a failed delete leaves the row
 * in place.
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
	override fun accept(error: Throwable) {
	}
}
