/*
 * Takes a shift's loaded rides and, unless the screen is destroyed, hides the progress bar and
 * rebuilds the list latest first. With 3 rides the rows are numbered 3, 2, 1. It then stores the
 * rides and refreshes the toolbar actions.
 */
package taxo.base.ui.statistic

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import taxo.base.data.StatRide

internal class ShiftLoadConsumer(private val shift: FStatShift) : Consumer<ArrayList<StatRide>> {
	override fun accept(list: ArrayList<StatRide>) {

		if (!shift.isDestroyed) {

			shift.vProgressBar.visibility = View.GONE
			shift.vList.removeAllViews()

			var i = 0

			val sorted = list.sortedWith(RideStartTimeComparator())
			sorted.forEach {
				shift.showRide(it, (list.size - i))
				i++
			}
			shift.rides = list

			shift.activity?.refreshToolbarActions()
		}
	}
}
