package taxo.base.ui.statistic

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

import java.math.BigDecimal

import taxo.base.formatBigAmount

class IncomeUpdateFunction(
  private val rideFragment: RideFragment,
  private val income: BigDecimal) : Function<Any, Single<Any>> {

  @Suppress("UNCHECKED_CAST")
  override fun apply(t: Any): Single<Any> {
    // Local income and vIncome change before the store call, so they show the new sum even
    // if updateIncome fails.
    rideFragment.setResultChanged()
    rideFragment.ride.income = income
    rideFragment.vIncome?.text =
      formatBigAmount(income, rideFragment.config, "").toString()
    return rideFragment.statistic
      .updateIncome(income, rideFragment.shiftId,
        rideFragment.ride.startTime) as Single<Any>
  }

}
