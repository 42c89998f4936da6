/*
 * A long press opens a delete dialog on the month screen for this shift, given its begin time and
 * row layout, and returns true.
 */
package taxo.base.ui.statistic

import android.view.View
import org.jetbrains.anko._LinearLayout
import taxo.base.data.StatShift

class ShiftLongClickListener(
		private val month: FStatMonth, private val shift: StatShift, private val layout: _LinearLayout
) : View.OnLongClickListener {
	override fun onLongClick(v: View?): Boolean {

		val shiftTime = shift.timeBegin
		month.showDialog(ShiftDeleteDialogContent(month, shiftTime, layout))

		return true
	}
}
