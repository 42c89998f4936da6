/*
 * Error handler in SaveClickLambda's chain: ignores the Throwable and reloads the data, as on
 * success.
 */
package taxo.base.ui.statistic

import io.reactivex.rxjava3.functions.Consumer

class ReloadErrorConsumer(private val rideFragment: RideFragment) : Consumer<Throwable> {

  override fun accept(t: Throwable) {
    rideFragment.reloadData()
  }

}
