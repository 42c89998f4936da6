/*
 * Orders shifts by begin time, descending, so the latest shift comes first.
 */
package taxo.base.ui.statistic

import taxo.base.data.StatShift

class ShiftTimeComparator : Comparator<StatShift> {
	override fun compare(o1: StatShift, o2: StatShift): Int {
		return o2.timeBegin compareTo o1.timeBegin
	}
}
