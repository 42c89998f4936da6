/*
 * Orders months by date, descending, so the newest month comes first.
 */
package taxo.base.ui.statistic

import taxo.base.data.StatMonth

class MonthDateComparator : Comparator<StatMonth> {
	override fun compare(o1: StatMonth, o2: StatMonth): Int {
		return o2.date compareTo o1.date
	}
}
