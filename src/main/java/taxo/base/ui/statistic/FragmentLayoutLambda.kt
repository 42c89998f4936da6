/*
 * Builds a row with a print button and a save button, separated by a spacer view of fixed 5 by 1
 * dip. Both buttons get weight 1, so they split the remaining space equally. The vComment and
 * vSumm holders are passed on to SaveClickLambda without being read here. SaveClickLambda reads
 * them only when clicked, so the input fields only have to be in the holders by the time of a
 * click, not when this row is built.
 */
package taxo.base.ui.statistic

import android.widget.LinearLayout
import android.widget.TextView


import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.internal.Ref

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.internals.AnkoInternals

import taxo.base.BaseSingletone
import taxo.base.singleLineText
import org.jetbrains.anko.dip

class FragmentLayoutLambda(
  private val rideFragment: RideFragment,
  private val vComment: Ref.ObjectRef<TextInputLayout?>,
  private val vSumm: Ref.ObjectRef<TextInputLayout?>) : (_LinearLayout) -> Unit {

  override fun invoke(linearLayout: _LinearLayout) {
    singleLineText(linearLayout, BaseSingletone.strings.printButtonText, PrintClickLambda(rideFragment))
      .layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
    // Spacer between the two buttons
    val spacer = TextView(AnkoInternals.getContext(linearLayout))
    AnkoInternals.addView(linearLayout, spacer)
    spacer.layoutParams = LinearLayout.LayoutParams(
      linearLayout.dip(5),
      linearLayout.dip(1))
    singleLineText(linearLayout, BaseSingletone.strings.save, SaveClickLambda(rideFragment, vComment, vSumm))
      .layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
  }

}
