/*
 * On save, starts from a Single that emits true and adds up to two store calls with flatMap.
 * SaveRideFunction is added when the comment text changed. IncomeUpdateFunction is added after it
 * when the parsed sum differs from income. On success or on error, the fragment's data is
 * reloaded.
 */
package taxo.base.ui.statistic

import android.view.View

import com.google.android.material.textfield.TextInputLayout

import io.reactivex.rxjava3.core.Single

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

import taxo.base.getEditTextString
import taxo.base.roundToCents

class SaveClickLambda(
  private val rideFragment: RideFragment,
  private val vComment: Ref.ObjectRef<TextInputLayout?>,
  private val vSumm: Ref.ObjectRef<TextInputLayout?>) : (View) -> Unit {

  override fun invoke(view: View) {
    var single: Single<Any> = Single.create { it.onSuccess(true) }
    // A null comment and an empty one compare equal, so moving between them saves nothing.
    if ((rideFragment.ride.comment ?: "") !=
      (vComment.element?.getEditTextString() ?: "")) {
      rideFragment.ride.comment = vComment.element?.getEditTextString()
      single = single.flatMap (SaveRideFunction(rideFragment))
    }
    // A sum that is empty or holds no number, such as ".", is not saved.
    if (vSumm.element?.getEditTextString()?.toDoubleOrNull() != null) {
      // The text is parsed as a Double, turned into a BigDecimal, then rounded by roundToCents
      // before comparing with income.
      val value: BigDecimal = roundToCents(BigDecimal(vSumm
        .element!!
        .getEditTextString()
        .toDouble()))
      if (value != rideFragment.ride.income) {
        single = single.flatMap (IncomeUpdateFunction(rideFragment, value))
      }
    }
    single.subscribe(
      ReloadConsumer(rideFragment), ReloadErrorConsumer(rideFragment))
  }

}
