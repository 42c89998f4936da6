package taxo.base.ui.statistic

import taxo.base.BaseSingletone
import taxo.base.views.VDetailLine

/**
 * Конец поездки: адрес и время. Дата указывается, если она отличается от даты начала
 */
class FinishLineLambda(
  private val rideFragment: RideFragment,
  private val startDM: String,
  private val finishDM: String,
  private val finishHM: String) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    // startDM is only compared. A ride ending on another day shows "<day-month> <time>"; otherwise
    // it shows the time alone.
    detailLine.bind(BaseSingletone.strings.finish, rideFragment.ride.finishAddress,
      if (startDM == finishDM) finishHM else "$finishDM $finishHM")
  }
}
