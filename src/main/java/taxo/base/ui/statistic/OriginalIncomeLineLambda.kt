/*
 * Shows the ride's originalIncome as money under the cost label; RideInfoLambda adds it only when
 * a set income differs from originalIncome.
 */
package taxo.base.ui.statistic

import taxo.base.BaseSingletone
import taxo.base.formatMoney
import taxo.base.views.VDetailLine

class OriginalIncomeLineLambda(private val rideFragment: RideFragment) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    detailLine.bind(BaseSingletone.strings.cost(), null,
      formatMoney(rideFragment.ride.originalIncome, rideFragment.config))
  }

}
