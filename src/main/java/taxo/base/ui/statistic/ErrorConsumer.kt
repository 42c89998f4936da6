package taxo.base.ui.statistic

import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared error sink for the delete; on failure the row stays in place.
 */
object ErrorConsumer : Consumer<Throwable> {

  override fun accept(t: Throwable) {
    // errors are ignored
  }

}
