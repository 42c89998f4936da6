package taxo.base.ui.statistic

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textfield.TextInputLayout
import config.AppConfig
import core.StatRepository
import kotlin.jvm.internal.Ref
import taxo.base.BaseFragment
import taxo.base.PrintInfo
import taxo.base.data.StatRide
import taxo.base.fragmentLinearLayout

class RideFragment(
	val statistic: StatRepository,
	val config: AppConfig,
	val editable: Boolean,
	val shiftId: Long,
	val ride: StatRide,
	var rideLayout: LinearLayoutCompat?,
	val itemView: View,
	val vIncome: TextView?,
	val printInfo: PrintInfo
): BaseFragment() {
	override fun injectView(layout: FrameLayout) {
		// Both holders start null and are shared by the second and third views, passed in opposite
		// order.
		val sumRef = Ref.ObjectRef<TextInputLayout?>()
		val commentRef = Ref.ObjectRef<TextInputLayout?>()
		// The icon string is only passed when editable is true, otherwise null.
		layout.fragmentLinearLayout(
			if(editable) {
				"\ue63b"
			} else {
				null
			},
			DeleteRideAction(this),
			RideInfoLambda(this, sumRef, commentRef),
			FragmentLayoutLambda(this, commentRef,sumRef)
		)
	}

	/**
	 * Runs after a save (whether it succeeded or not) and after a delete: the ride screen closes
	 * and hands its result back to the shift screen, whose row already shows the change.
	 */
	fun reloadData() {
		navigateBack()
	}
}
