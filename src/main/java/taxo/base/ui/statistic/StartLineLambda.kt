/*
 * Binds the start label, the ride's startAddress, and RideInfoLambda's precomputed date and time
 * joined by a space.
 */
package taxo.base.ui.statistic

import taxo.base.BaseSingletone
import taxo.base.views.VDetailLine

/**
 * Начало поездки: адрес, дата и время начала поездки
 */
class StartLineLambda(
  private val rideFragment: RideFragment,
  private val startDM: String,
  private val startHM: String) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    detailLine.bind(BaseSingletone.strings.start, rideFragment.ride.startAddress, startDM + " " + startHM)
  }

}
