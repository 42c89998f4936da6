/*
 * On a tap, asks the shift screen to show its ride dialog for this ride and its row layout,
 * passing null as the third argument.
 */
package taxo.base.ui.statistic

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout
import taxo.base.data.StatRide

class RideClickListener(
	private val shift: FStatShift,
	private val ride: StatRide,
	private val layout: _LinearLayout,
	private val refs: Ref.ObjectRef<TextInputLayout?>
) : View.OnClickListener {
	override fun onClick(v: View?) {
		shift.showRideDialog(ride, layout, null)
	}
}
