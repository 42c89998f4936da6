/*
 * A tap opens the shift's screen with the month screen's repository, settings, editable flag and
 * print info, plus the shift's time span.
 */
package taxo.base.ui.statistic

import android.view.View
import taxo.base.data.StatShift

class ShiftClickListener(
		private val month: FStatMonth,
		private val shift: StatShift
) : View.OnClickListener {
	override fun onClick(v: View?) {
		month.activity?.pushFragment(FStatShift(
				month.statistic, month.config, month.editable, shift.timeBegin,
				month.printInfo, shift.timeEnd
		))
	}
}
