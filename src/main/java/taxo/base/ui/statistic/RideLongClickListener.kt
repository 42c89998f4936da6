/*
 * On a long press, asks the shift screen to show its ride dialog for this ride and its row, and
 * returns true to mark the press handled.
 */
package taxo.base.ui.statistic

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout
import taxo.base.data.StatRide

class RideLongClickListener(
		private val shift: FStatShift,
		private val ride: StatRide,
		private val layout: _LinearLayout,
		private val refs: Ref.ObjectRef<TextInputLayout?>
) : View.OnLongClickListener {
	override fun onLongClick(v: View?): Boolean {
		shift.showRideDialog(ride, layout, null)
		return true
	}
}
