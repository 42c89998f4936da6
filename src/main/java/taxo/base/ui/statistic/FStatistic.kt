/*
 * Shows a scrollable list of months, each row giving the month name and year, income and distance,
 * with the newest month first. injectView builds a frame holding the scrolling month list and a
 * progress bar, then calls loadStatistics. loadStatistics subscribes to the repository's month
 * stream and rebuilds the rows from what it receives. Tapping a row opens that month's screen
 * through StatMonthClickListener, and a RESULT_CHANGED result from a child screen reloads the
 * list.
 */
package taxo.base.ui.statistic

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import config.AppConfig
import core.StatRepository
import java.util.Calendar
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.wrapContent
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.FormatUtils
import taxo.base.PrintInfo
import taxo.base.addDivider
import taxo.base.data.StatMonth
import taxo.base.fragmentLayout
import taxo.base.hideView
import taxo.base.showView
import taxo.base.textViewAccent
import taxo.base.textViewMainSimple
import taxo.base.textViewSecond
import taxo.disp.CalcSettings
import taxo.disp.firebase.FirebaseStatSource
import org.jetbrains.anko.dip

class FStatistic(
        statistic: FirebaseStatSource,
        config: CalcSettings,
        private val printInfo: PrintInfo
) : BaseFragment(
            BaseSingletone.strings.statisticsTitle,
            true
) {

	private val statistic: StatRepository = statistic
	private val config: AppConfig = config

	var progressBar: ProgressBar? = null
	private val editable = true

	var monthList: LinearLayout? = null

	/**
	 * Only RESULT_CHANGED reloads the list; other codes are ignored.
	 */
	override fun onFragmentResult(resultCode: Int, result: HashMap<String, Any>) {
		if (resultCode == RESULT_CHANGED) {
			loadStatistics()
		}
	}

	fun loadStatistics() {
		// Dropping earlier subscriptions first keeps an older load from adding its rows next to
		// this one.
		disposables.clear()
		monthList?.removeAllViews()

		progressBar?.showView()

		disposables.add(statistic.loadMonths().subscribe({

			// The result may arrive after the fragment is destroyed, so view work is skipped then.
			if (!isDestroyed) {

				progressBar?.hideView()
				// Cleared again so that a second emission from the stream replaces the rows
				// instead of appending to them.
				monthList?.removeAllViews()

				it.sortedWith(MonthDateComparator())
					.forEach {
						addMonthRow(it)
					}
			}
		}, {
			// On error only the progress bar hides, and the list stays empty.
			progressBar?.hideView()
		}))
	}

	fun addMonthRow(month: StatMonth) {
		val calendar = FormatUtils.calendarOf(month.date)
		// Calendar.MONTH is zero-based, so the first month of the year reads monthNames[0].
		val title = "${BaseSingletone.strings.monthNames[calendar.get(Calendar.MONTH)]} ${calendar.get(Calendar.YEAR)}"

		// While monthList is still null, before injectView has run, no row is added.
		monthList?.let {
			it.linearLayout {
				val padding = context.dip(5)
				setPadding(padding, padding, padding, padding)

				textViewMainSimple(title).layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent, 1.0F).apply {
					gravity = Gravity.CENTER_VERTICAL
				}
				linearLayout {
					orientation = LinearLayout.VERTICAL
					textViewAccent(FormatUtils.formatPlainAmount(month.income, config).toString()) {
						gravity = Gravity.RIGHT
					}
					textViewSecond(FormatUtils.formatKilometers(month.dist, config).toString()) {
						gravity = Gravity.RIGHT
					}
				}
				setOnClickListener(StatMonthClickListener(this@FStatistic, month))
			}
			it.addDivider()
		}

	}

	override fun injectView(layout: FrameLayout) {
		layout.fragmentLayout {

			scrollView {
				monthList = linearLayout {
					orientation = LinearLayout.VERTICAL
				}
			}
			progressBar = progressBar {
				layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
					gravity = Gravity.CENTER_HORIZONTAL
				}
			}
		}

		// Runs only after both views are assigned, because loadStatistics reaches them through the
		// nullable fields.
		loadStatistics()
	}

	companion object {
		/**
		 * Opens the month's shifts, editable, with the same repository, settings and print info.
		 */
		@JvmStatic
		fun openMonth(screen: FStatistic, month: StatMonth) = with(screen) {
			activity?.pushFragment(FStatMonth(
					statistic, config, editable, month.date, printInfo
			))
		}
	}
}
