/*
 * Orders rides by start time, descending, so the latest ride comes first.
 */
package taxo.base.ui.statistic

import taxo.base.data.StatRide

class RideStartTimeComparator : Comparator<StatRide> {
	override fun compare(o1: StatRide, o2: StatRide): Int {
		return o2.startTime compareTo o1.startTime
	}
}
