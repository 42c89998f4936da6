/*
 * Shows the total under the title in sumTitle, read when it binds. The amount is income, or
 * originalIncome when income is null.
 */
package taxo.base.ui.statistic

import kotlin.jvm.internal.Ref

import taxo.base.formatMoney
import taxo.base.views.VDetailLine

class SumLineLambda(private val sumTitle: Ref.ObjectRef<String>,
                    private val rideFragment: RideFragment) : (VDetailLine) -> Unit {

  override fun invoke(detailLine: VDetailLine) {
    detailLine.bind(sumTitle.element, null,
      formatMoney(rideFragment.ride.income ?: rideFragment.ride.originalIncome, rideFragment.config))
  }

}
