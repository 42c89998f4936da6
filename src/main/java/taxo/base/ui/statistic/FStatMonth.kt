/*
 * Fragment that lists the shifts of the month containing timestamp. updateList asks StatRepository
 * for that month and shows a progress bar while it waits. It then fills vList with one row per
 * shift, in ShiftTimeComparator order. Tapping a row opens ShiftClickListener, and when editable
 * is set, a long press offers deletion. Once the data arrives, the month is stored so the toolbar
 * can offer a report built from it, and any fragment result reloads the list.
 */
package taxo.base.ui.statistic

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.print.reports.ReportHtml
import config.AppConfig
import core.StatRepository
import app.print.WebViewLoader
import java.util.Calendar
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.scrollView
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.ToolbarAction
import taxo.base.FormatUtils
import taxo.base.PrintInfo
import taxo.base.addDivider
import taxo.base.fragmentLayout
import taxo.base.hideView
import taxo.base.textViewMainSimple
import taxo.base.textViewAccent
import taxo.base.textViewSecond
import taxo.base.data.StatMonth

class FStatMonth(val statistic: StatRepository, val config: AppConfig, val editable: Boolean, val timestamp: Long, val printInfo: PrintInfo): BaseFragment() {
    /**
     * vList is set in injectView, and both updateList and ShiftDeleteDialogContent use it, so
     * neither may run before injectView.
     */
    lateinit var vList: LinearLayout
    var progressBar: ProgressBar? = null
    /**
     * month stays null until the first load succeeds, and getToolbarActions offers the report
     * action only once it is set.
     */
    var month: StatMonth? = null

    val calendar = FormatUtils.calendarOf(timestamp)

    fun updateList() {
        disposables.clear()
        vList.removeAllViews()

        progressBar?.visibility = View.VISIBLE
        disposables.add(statistic.getMonth(calendar).subscribe({ month ->
            if (isDestroyed) return@subscribe
            progressBar?.visibility = View.GONE

            val monthIndex = calendar.get(Calendar.MONTH)
            vList.removeAllViews()
            month.shifts.sortedWith(ShiftTimeComparator()).forEach { shift ->
                val shiftDate = FormatUtils.formatSmartDate(monthIndex, -1, shift.timeBegin)
                vList.linearLayout {
                    padding = dip(5)
                    // The date label has weight 1 and full width, so it fills the space to the
                    // left of the amount column.
                    textViewMainSimple(shiftDate).layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1F).run {
                        gravity = Gravity.CENTER_VERTICAL; this
                    }
                    linearLayout {
                        orientation = LinearLayout.VERTICAL
                        textViewAccent(FormatUtils.formatPlainAmount(shift.income, config).toString()) {
                            gravity = Gravity.RIGHT
                        }
                        textViewSecond(FormatUtils.formatKilometers(shift.dist, config).toString()) {
                            gravity = Gravity.RIGHT
                        }
                    }
                    setOnClickListener(ShiftClickListener(this@FStatMonth, shift))
                    if (editable) setOnLongClickListener {
                        // The dialog gets this row's view, so a successful delete can remove just
                        // that row without a reload.
                        showDialog(ShiftDeleteDialogContent(this@FStatMonth, shift.timeBegin, this@linearLayout))
                        true
                    }
                }
                addDivider(vList)
            }
            this@FStatMonth.month = month
            // The month gets this fragment's timestamp as its date, and the toolbar is then
            // rebuilt so the report action appears.
            this@FStatMonth.month!!.date = timestamp
            activity?.refreshToolbarActions()
        }, {
            // On error only the spinner is hidden, and vList stays empty because it was cleared
            // before the request.
            progressBar?.hideView()
        }))
    }

    override fun injectView(layout: FrameLayout) {
        // Calendar.MONTH is zero-based, so January reads index 0 of monthNames.
        setTitle(BaseSingletone.strings.monthNames[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR))
        fragmentLayout(layout) {
            scrollView {
                vList = linearLayout {
                    orientation = LinearLayout.VERTICAL
                }
            }
            progressBar = progressBar().apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }
        updateList()
    }

    override fun getToolbarActions(): ArrayList<ToolbarAction> {
        // The report action exists only after month has loaded; it renders month with config to
        // HTML and opens it through WebViewLoader.
        return if (month != null) arrayListOf(
            ToolbarAction {
                val html = ReportHtml.monthReport(month!!, config)
                WebViewLoader.loadHtml(activity!!, html)
        }) else arrayListOf()
    }

    override fun onFragmentResult(resultCode: Int, result: HashMap<String, Any>) {
        // Any result reloads the list, whatever the resultCode.
        setResultChanged()
        updateList()
    }
}
