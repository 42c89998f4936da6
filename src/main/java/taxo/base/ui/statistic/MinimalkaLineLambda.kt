/*
 * Fills one detail line with the initialCharge label and the given value as a plain amount;
 * RideInfoLambda adds it only when ride.minimalka is non-null.
 */
package taxo.base.ui.statistic

import taxo.base.BaseSingletone
import taxo.base.formatPlainAmount
import taxo.base.views.VDetailLine

class MinimalkaLineLambda(private val value: String,
                          private val rideFragment: RideFragment) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    detailLine.bind(BaseSingletone.strings.initialCharge, null,
      formatPlainAmount(value, rideFragment.config))
  }

}
