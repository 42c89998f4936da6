package taxo.base.ui.statistic

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.animation.k_2

import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.`$$Anko$Factories$Sdk15View`
import org.jetbrains.anko.internals.a_2
import org.jetbrains.anko.o

import taxo.base.BaseSingletone
import taxo.base.singleLineText

class FragmentLayoutLambda(
  private val rideFragment: RideFragment,
  private val vComment: Ref.ObjectRef<TextInputLayout?>,
  private val vSumm: Ref.ObjectRef<TextInputLayout?>) : (o) -> Unit {

  /**
   * Both buttons use full width with weight 1, so they split the row equally around the fixed-size
   * spacer.
   */
  override fun invoke(linearLayout: o) {
    singleLineText(linearLayout, BaseSingletone.strings.printButtonText(), PrintClickLambda(rideFragment))
      .layoutParams = LinearLayout.LayoutParams(-1, -2, 1.0f)
    // Spacer between the two buttons
    val spacer = `$$Anko$Factories$Sdk15View`.f().invoke(a_2.b(linearLayout)) as View
    a_2.a(linearLayout, spacer)
    (spacer as TextView).layoutParams = LinearLayout.LayoutParams(
      k_2.c(linearLayout, "context", 5),
      k_2.c(linearLayout, "context", 1))
    // Save reads the Refs that RideInfoLambda fills, so those must be set before any click.
    singleLineText(linearLayout, BaseSingletone.strings.saveButtonText(), SaveClickLambda(rideFragment, vComment, vSumm))
      .layoutParams = LinearLayout.LayoutParams(-1, -2, 1.0f)
  }

}
