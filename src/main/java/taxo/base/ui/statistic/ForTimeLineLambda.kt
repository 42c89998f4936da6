/*
 * Fills one detail line with forTimeLabel and the given value as a plain amount; RideInfoLambda
 * adds it only when ride.forTime is non-null.
 */
package taxo.base.ui.statistic

import taxo.base.BaseSingletone
import taxo.base.formatPlainAmount
import taxo.base.views.VDetailLine

class ForTimeLineLambda(private val value: String,
                        private val rideFragment: RideFragment) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    detailLine.bind(BaseSingletone.strings.forTimeLabel, null,
      formatPlainAmount(value, rideFragment.config))
  }

}
