/*
 * Gets the ride duration from finish time minus start time in milliseconds, dropping leftover
 * seconds.
 */
package taxo.base.ui.statistic

import taxo.base.BaseSingletone
import taxo.base.views.VDetailLine

/**
 * Длительность поездки в виде "часы:минуты", например "1:18"
 */
class DurationLineLambda(private val rideFragment: RideFragment) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    // For 4,680,000 ms: 4680 s, then 78 min, hours 78 / 60 = 1, minutes 78 rem 60 = 18, giving
    // 1:18.
    detailLine.bind(BaseSingletone.strings.duration, null,
      String.format("%d:%02d",
        (((rideFragment.ride.finishTime - rideFragment.ride.startTime)) / 1000).div(60).div(60),
        (((rideFragment.ride.finishTime - rideFragment.ride.startTime) / 1000).div(60)).rem(60)))
  }

}
