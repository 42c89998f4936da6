/*
 * Fills one detail line with the distance label and the ride's dist, formatted by formatKilometers
 * with the fragment's config.
 */
package taxo.base.ui.statistic

import taxo.base.BaseSingletone
import taxo.base.formatKilometers
import taxo.base.views.VDetailLine

/**
 * Пройденное за поездку расстояние
 */
class DistLineLambda(private val rideFragment: RideFragment) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    detailLine.bind(BaseSingletone.strings.distance, null,
      formatKilometers(rideFragment.ride.dist, rideFragment.config))
  }

}
