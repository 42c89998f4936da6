/*
 * Success handler in SaveClickLambda's chain: ignores the value and reloads the fragment's data.
 */
package taxo.base.ui.statistic

import io.reactivex.rxjava3.functions.Consumer

class ReloadConsumer(private val rideFragment: RideFragment) : Consumer<Any> {

  override fun accept(t: Any) {
    rideFragment.reloadData()
  }

}
