/*
 * Fills one detail line with forDistLabel and the given value as a plain amount; RideInfoLambda
 * adds it only when ride.forDist is non-null.
 */
package taxo.base.ui.statistic

import taxo.base.BaseSingletone
import taxo.base.formatPlainAmount
import taxo.base.views.VDetailLine

class ForDistLineLambda(private val value: String,
                        private val rideFragment: RideFragment) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    detailLine.bind(BaseSingletone.strings.forDistLabel, null,
      formatPlainAmount(value, rideFragment.config))
  }

}
