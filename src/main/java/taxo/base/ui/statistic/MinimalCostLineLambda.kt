/*
 * Fills one detail line with the minimal cost label and the given value as a plain amount;
 * RideInfoLambda adds it only when ride.minimalCost is non-null.
 */
package taxo.base.ui.statistic

import taxo.base.BaseSingletone
import taxo.base.formatPlainAmount
import taxo.base.views.VDetailLine

class MinimalCostLineLambda(
  private val value: String,
  private val rideFragment: RideFragment) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    detailLine.bind(BaseSingletone.strings.minimalCostLabel(), null,
      formatPlainAmount(value, rideFragment.config))
  }

}
