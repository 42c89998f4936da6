/*
 * Chain step that ignores its input and returns the store's updateRide Single for the whole
 * current ride under shiftId.
 */
package taxo.base.ui.statistic

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SaveRideFunction(private val rideFragment: RideFragment) : Function<Any, Single<Any>> {

  @Suppress("UNCHECKED_CAST")
  override fun apply(t: Any): Single<Any> {
    return rideFragment.statistic.updateRide(
      rideFragment.shiftId, rideFragment.ride) as Single<Any>
  }

}
