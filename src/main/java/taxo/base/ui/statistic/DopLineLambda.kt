/*
 * Fills one detail line for an extra charge, using the StatDop's own name as the label and its
 * cost as a plain amount.
 */
package taxo.base.ui.statistic

import taxo.base.data.StatDop
import taxo.base.formatPlainAmount
import taxo.base.views.VDetailLine

class DopLineLambda(
  private val dop: StatDop,
  private val rideFragment: RideFragment
) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    detailLine.bind(dop.name, null, formatPlainAmount(dop.cost, rideFragment.config))
  }

}
