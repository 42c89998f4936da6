/*
 * Shows the rides of one shift as a list and lets the user inspect, edit or delete each ride. The
 * init block derives the day, month and month name from timeBegin, and injectView uses them to set
 * the title. injectView inflates the layout, shows the progress bar and subscribes
 * ShiftLoadConsumer to loadRides. showRide appends one row plus a divider to vList for each ride
 * and fills in the addresses asynchronously. Tapping a row calls showRideDialog, which either
 * pushes RideFragment or opens an in-place dialog whose edits and deletes call setResultChanged so
 * the caller can see that data changed.
 */
package taxo.base.ui.statistic

import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.print.reports.ReportHtml
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.util.Calendar
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import config.AppConfig
import core.StatRepository
import app.print.WebViewLoader
import app.strings.ThemeValues
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.ToolbarAction
import taxo.base.PrintInfo
import taxo.base.addDivider
import taxo.base.calendarOf
import taxo.base.formatDateTime
import taxo.base.formatKilometers
import taxo.base.formatPlainAmount
import taxo.base.formatSmartDate
import taxo.base.getEditTextString
import taxo.base.iconView
import taxo.base.padTwoDigits
import taxo.base.roundToCents
import taxo.base.setTextValue
import taxo.base.showView
import taxo.base.singleLineText
import taxo.base.textInputLayout
import taxo.base.textViewAccent
import taxo.base.textViewMainSimple
import taxo.base.textViewSecond
import taxo.base.textViewSecondSimple
import taxo.base.data.StatRide
import taxo.base.data.StatShift
import taxo.base.firebase.AddressSupplier
import taxo.base.ui.TFragmentLayout
import taxo.disp.R
import taxo.base.applySchedulers

/**
 * Детальная информация по смене
 * @param timeBegin Дата начала смены
 */
class FStatShift(
        val statistic : StatRepository,
        val config : AppConfig,
        val editable : Boolean,
        var timeBegin : Long,
        private val printInfo : PrintInfo,
        val timeEnd : Long
) : BaseFragment() {

    /**
     * Stays null until rides are assigned; while it is null getToolbarActions returns an empty
     * list, so the report action exists only after a load.
     */
    var rides: ArrayList<StatRide>? = null
    /**
     * Container that every ride row and divider is appended to; it is also handed to RideFragment,
     * and the delete action removes rows from it.
     */
    lateinit var vList: LinearLayoutCompat
    lateinit var vFragment : TFragmentLayout
    lateinit var vProgressBar: ProgressBar

    /**
     * Here view is the row to remove on delete, and vIncome is the row's amount text to refresh
     * after an edit; vIncome may be null.
     */
    fun showRideDialog(ride : StatRide, view : View, vIncome : TextView?) {
        // A ride with a transcript opens the full RideFragment instead, and the return skips the
        // dialog entirely.
        if (ride.transcript != null) {
            activity?.pushFragment(
                    RideFragment(
                            statistic,
                            config,
                            editable,
                            timeBegin,
                            ride,
                            vList,
                            view,
                            vIncome,
                            printInfo
                    ))
            return
        }

        showDialog {
            textViewMainSimple("${BaseSingletone.strings.start}: ${formatDateTime(ride.startTime)}")
            textViewMainSimple("${BaseSingletone.strings.finish}: ${formatDateTime(ride.finishTime)}")

            // Times are in milliseconds. For example, 3 725 000 ms gives 3725 s, which is 1 h 2
            // min 5 s and prints as "1:02:05"; 125 000 ms has hours 0 and prints as "2:05".
            val duration = (ride.finishTime - ride.startTime) / 1000
            val seconds = duration % 60
            val minutes = (duration / 60) % 60
            val hours = duration / 3600
            val text =
                    if (hours == 0L) "%d:%02d".format(minutes, seconds)
                    else
                        "%d:%02d:%02d".format(hours, minutes, seconds)


            textViewMainSimple("${BaseSingletone.strings.duration}: $text")
            textViewMainSimple("${BaseSingletone.strings.distance}: " + formatKilometers(ride.dist, config))
            // Set only in editable mode; the save handler treats null as read-only mode.
            val vSumm : TextInputLayout?

            if (editable) {
                vSumm = textInputLayout(this,
                        BaseSingletone.strings.sum,
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        6)
                // The shown sum prefers the edited income and falls back to originalIncome when
                // income is null, the same rule used for every amount in this class.
                setTextValue(vSumm, (ride.income ?: ride.originalIncome).toString())
            } else {
                textViewMainSimple("${BaseSingletone.strings.sum}: " +
                        formatPlainAmount(ride.income ?: ride.originalIncome, config))
                vSumm = null
            }

            linearLayout {
                if (editable)
                    singleLineText(BaseSingletone.strings.delete) {
                        // On success the row is removed from vList and the result is marked
                        // changed; errors are ignored. The dialog closes at once without waiting
                        // for the call.
                        statistic.deleteRide(timeBegin, ride.startTime).subscribe({
                            vList.removeView(view)
                            setResultChanged()
                        }, { })
                        hideDialog()
                    }.layoutParams =
                            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1f).apply {
                                setMargins(0, 0, dip(4), 0)
                            }

                singleLineText(BaseSingletone.strings.save) {
                    // Read-only mode has no input field, and an empty field (or one holding no
                    // number, such as ".") means nothing to save. In both cases the dialog just
                    // closes.
                    if (vSumm == null || getEditTextString(vSumm).toDoubleOrNull() == null) {
                        hideDialog()
                        return@singleLineText
                    }
                    // The text is parsed as a Double, wrapped in a BigDecimal and passed through
                    // roundToCents before the comparison below.
                    val newValue =
                            roundToCents(BigDecimal(getEditTextString(vSumm).toDouble()))
                    // An unchanged value closes the dialog without calling updateIncome. The == on
                    // BigDecimal uses equals, which also compares scale, so 5.0 and 5.00 count as
                    // different.
                    if (newValue == ride.income ?: ride.originalIncome) {
                        hideDialog()
                        return@singleLineText
                    }

                    // On success the in-memory ride and the row's amount text are updated to match
                    // the stored value before the dialog closes; on error the fragment navigates
                    // back instead.
                    statistic.updateIncome(newValue, timeBegin, ride.startTime)
                            .subscribe({
                                setResultChanged()
                                ride.income = newValue
                                vIncome?.text = "${formatPlainAmount(
                                        ride.income ?: ride.originalIncome, config)}"
                                hideDialog()
                            }, {
                                navigateBack()
                            })

                    // Сохраняем новую цену
                }.layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1f)
            }
        }
    }


    /**
     * Builds one row with the times, an optional comment and two address lines on the left, and
     * the amount, the distance and an optional map icon on the right; position is the number
     * printed before the times.
     */
    fun showRide(ride : StatRide, position: Int) {
        var vAddrFrom : TextView? = null
        var vAddrTo : TextView? = null
        // formatSmartDate receives the shift's own month and day, computed in init, together with
        // each ride time.
        val timeText = "$position) ${formatSmartDate(month, dayOfMonth, ride.startTime)} - ${formatSmartDate(month, dayOfMonth, ride.finishTime)}"
        vList.linearLayout {
            padding = dip(5)

            linearLayout {
                orientation = LinearLayout.VERTICAL
                textViewMainSimple(timeText).layoutParams =
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

                if (!ride.comment.isNullOrEmpty()) {
                    textViewSecondSimple("( ${ride.comment} )").layoutParams =
                            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }

                // Both address lines start GONE and become visible only if the address lookup
                // returns text for them.
                vAddrFrom = textViewSecond("") {
                    visibility = View.GONE
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }

                vAddrTo = textViewSecond("") {
                    visibility = View.GONE
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }

            }.apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1f).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }

            // The click listeners capture this reference so the dialog can update the amount shown
            // in this particular row.
            var vIncome: TextView? = null
            linearLayout {
                orientation = LinearLayout.VERTICAL

                vIncome = textViewAccent("${formatPlainAmount(
                        ride.income ?: ride.originalIncome, config)}") {
                    gravity = Gravity.RIGHT
                }

                textViewSecond("${formatKilometers(ride.dist, config)}") {
                    gravity = Gravity.RIGHT
                }

                // The map icon appears only for tracks with more than two points, and the !! below
                // runs only after this size check.
                if ((ride.shortTrack?.size ?: 0) > 2)
                    iconView("\ue623") {
                        textSize = ThemeValues.getScaleCompact()
                        setTextColor(ThemeValues.textColor)
                        padding = dip(3)
                        gravity = Gravity.RIGHT

                        setOnClickListener {
                            activity?.pushFragment(TrackMapFragment(ride.shortTrack!!))
                        }

                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    }
            }

            // A long press and a plain click open the same dialog; returning true marks the long
            // press as handled.
            setOnLongClickListener {
                showRideDialog(ride, this, vIncome)
                true
            }
            setOnClickListener {
                showRideDialog(ride, this, vIncome)
            }

            // Запрашиваем адреса только когда у нас есть необходимые точки в треке
            if ((ride.shortTrack?.size ?: 0) > 1)
                // Any addresses found are also written back to ride.startAddress and
                // ride.finishAddress. Results that arrive after the fragment is destroyed are
                // dropped, and errors leave the address lines hidden.
                applySchedulers(AddressSupplier.getPointTexts(activity!!.application, ride.shortTrack!!))
                        .subscribe({ values ->
                            if (isDestroyed) return@subscribe

                            // The first value is shown as the start address and the second as the
                            // finish address; a shorter list leaves the remaining line hidden.
                            if (values.size > 0) {
                                vAddrFrom?.showView()
                                vAddrFrom?.text = values[0]
                                ride.startAddress = values[0]
                            }
                            if (values.size > 1) {
                                vAddrTo?.showView()
                                vAddrTo?.text = values[1]
                                ride.finishAddress = values[1]
                            }
                        }, { })
        }

        // A divider follows every row, including the last one.
        vList.addDivider()
    }

    /**
     * These are computed once in init from the constructor's timeBegin, so later assignments to
     * timeBegin do not change them.
     */
    private val dayOfMonth : Int
    private val month : Int
    private val monthName : String

    /**
     * The report action is offered only once rides is non-null.
     */
    override fun getToolbarActions(): java.util.ArrayList<ToolbarAction> {
        if (rides == null) return arrayListOf()

        // StatShift is built when the action runs, so the report reflects the rides, including
        // edited incomes, as they are at that moment.
        return arrayListOf(ToolbarAction { WebViewLoader.loadHtml(activity!!,
                ReportHtml.shiftReport(StatShift().apply {
                    this.timeBegin = this@FStatShift.timeBegin
                    this.timeEnd = this@FStatShift.timeEnd
                    this.rides = this@FStatShift.rides!!
                }, config))
        })
    }

    /**
     * Calendar.MONTH is zero-based (January is 0), which makes it usable directly as an index into
     * monthNames.
     */
    init {
        val calendar = calendarOf(timeBegin)
        dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        month = calendar[Calendar.MONTH]
        monthName = BaseSingletone.strings.monthNames[month]
    }

    /**
     * The inflated layout must contain both f_stat_shift_list and f_stat_shift_progressbar,
     * because the !! on each lookup throws if either is missing.
     */
    override fun injectView(frameLayout: FrameLayout) {
        vFragment = LayoutInflater.from(frameLayout.context).inflate(
                R.layout.f_stat_shift, frameLayout, false) as TFragmentLayout
        frameLayout.addView(vFragment)

        vList = vFragment.findViewById<LinearLayoutCompat>(R.id.f_stat_shift_list)!!
        vProgressBar = vFragment.findViewById<ProgressBar>(R.id.f_stat_shift_progressbar)!!

        // The title combines the month name with the day of the month formatted by padTwoDigits.
        setTitle("$monthName, ${padTwoDigits(dayOfMonth)}")
        // The progress bar stays visible until ShiftLoadConsumer handles the loaded rides; on a
        // load error it is hidden and the list stays empty.
        vProgressBar.visibility = View.VISIBLE

        /**
         * Извлечение списка поездок
         */
        disposables.add(statistic.loadRides(timeBegin).subscribe(
                ShiftLoadConsumer(this),
                { vProgressBar.visibility = View.GONE }
        ))
    }

    /**
     * RESULT_CHANGED is the only result handled, and it marks this screen's result changed too.
     */
    override fun onFragmentResult(resultCode: Int, result: java.util.HashMap<String, Any>) {
        // RESULT_CHANGED from a child screen, such as RideFragment, is passed up so this screen's
        // caller also sees the change.
        when(resultCode) {
            RESULT_CHANGED -> {
                setResultChanged()
            }
        }
    }

}
