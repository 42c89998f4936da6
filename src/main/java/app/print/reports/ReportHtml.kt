/*
 * Builds self-contained HTML documents from statistics objects. Each public method appends table
 * rows to a StringBuilder, sums totals from the same collection, then passes the result to page,
 * which adds the styles and uses the title twice. All text goes through escape on its way into
 * cells, headings and paragraphs. lines wraps pieces that are already escaped in Html, so escape
 * passes them on unchanged instead of encoding their <br> tags. Labels are read from
 * BaseSingletone.strings on every call, and nothing is kept between calls.
 */
package app.print.reports

import android.text.TextUtils
import config.AppConfig
import java.math.BigDecimal
import java.util.Calendar
import taxo.base.BaseSingletone
import taxo.base.PrintInfo
import taxo.base.calendarOf
import taxo.base.data.StatMonth
import taxo.base.data.StatRide
import taxo.base.data.StatShift
import taxo.base.formatDateTime
import taxo.base.formatKilometers
import taxo.base.formatMoney
import taxo.base.formatPlainAmount
import taxo.base.formatTime
import taxo.base.padTwoDigits
import taxo.base.trimFloat
import taxo.base.ui.statistic.ShiftTimeComparator

/**
 * The printed statistics as HTML pages for the print WebView: a month report (its shifts), a
 * shift report (its rides) and a ride receipt. Figures are formatted as the screens show them;
 * totals are summed from the listed shifts and rides.
 */
object ReportHtml {

    fun monthReport(month: StatMonth, config: AppConfig): String {
        val strings = BaseSingletone.strings
        val calendar = calendarOf(month.date)
        val rows = StringBuilder()
        // Rows are sorted by ShiftTimeComparator, but the totals below fold over the unsorted
        // list; order does not affect the sums.
        month.shifts.sortedWith(ShiftTimeComparator()).forEach {
            rows.append(row(formatDateTime(it.timeBegin), formatKilometers(it.dist, config), formatPlainAmount(it.income, config)))
        }
        // The fold starts at BigDecimal.ZERO, so a month with no shifts still prints a total row
        // of zero income and zero distance.
        val income = month.shifts.fold(BigDecimal.ZERO) { sum, shift -> sum.add(shift.income) }
        val dist = month.shifts.sumOf { it.dist }
        // Calendar.MONTH counts from 0, so it indexes monthNames directly: January is 0.
        return page("${strings.monthNames[calendar[Calendar.MONTH]]} ${calendar[Calendar.YEAR]}",
            "<table>" + header(strings.start, strings.distance, strings.cost()) + rows +
                    total(strings.sum, formatKilometers(dist, config), formatPlainAmount(income, config)) + "</table>")
    }

    fun shiftReport(shift: StatShift, config: AppConfig): String {
        val strings = BaseSingletone.strings
        val calendar = calendarOf(shift.timeBegin)
        val rows = StringBuilder()
        // Oldest first, numbered from 1 as on the shift screen.
        shift.rides.sortedBy { it.startTime }.forEachIndexed { i, ride ->
            val text = listOfNotNull("${i + 1}) ${formatDateTime(ride.startTime)} - ${formatTime(ride.finishTime)}",
                ride.startAddress, ride.finishAddress, ride.comment?.takeIf { it.isNotEmpty() }?.let { "( $it )" })
            // When income is null, originalIncome is used instead. The total below makes the same
            // choice, so the sum matches the column.
            rows.append(row(lines(text), formatKilometers(ride.dist, config), formatPlainAmount(ride.income ?: ride.originalIncome, config)))
        }
        val income = shift.rides.fold(BigDecimal.ZERO) { sum, ride -> sum.add(ride.income ?: ride.originalIncome) }
        val dist = shift.rides.sumOf { it.dist }
        return page("${strings.monthNames[calendar[Calendar.MONTH]]}, ${padTwoDigits(calendar[Calendar.DAY_OF_MONTH])}",
            "<table>" + header(strings.start, strings.distance, strings.cost()) + rows +
                    total(strings.sum, formatKilometers(dist, config), formatPlainAmount(income, config)) + "</table>")
    }

    fun rideReceipt(ride: StatRide, config: AppConfig, printInfo: PrintInfo): String {
        val strings = BaseSingletone.strings
        val body = StringBuilder()
        // The header paragraph is written only when printHeader is non-null.
        printInfo.printHeader?.let { body.append("<p>").append(escape(it)).append("</p>") }
        body.append("<table>")
        body.append(row(strings.driverTitle, printInfo.driverName))
        body.append(row(strings.carNameHint, printInfo.carName))
        body.append(row(strings.carRegNumberHint, printInfo.carRegNumber))
        body.append(row(strings.start, lines(listOfNotNull(formatDateTime(ride.startTime), ride.startAddress))))
        body.append(row(strings.finish, lines(listOfNotNull(formatDateTime(ride.finishTime), ride.finishAddress))))
        // The difference is in milliseconds, and integer division drops leftover seconds. For
        // example, 5,430,000 ms gives 90 minutes, printed as "1:30".
        val minutes = (ride.finishTime - ride.startTime) / 1000 / 60
        body.append(row(strings.duration, "%d:%02d".format(minutes / 60, minutes % 60)))
        body.append(row(strings.distance, formatKilometers(ride.dist, config)))
        // Each transcript entry adds two rows, one for its time cost and one for its distance
        // cost.
        ride.transcript?.forEach {
            body.append(row("\"${it.tariffName}\" ${it.time}", formatPlainAmount(it.timeCost, config)))
            body.append(row("\"${it.tariffName}\" ${it.dist} ${config.distanceUnit()}", formatPlainAmount(it.distCost, config)))
        }
        // The optional charges, services and discount each add a row only when their value is
        // non-null.
        ride.minimalCost?.let { body.append(row(strings.minimalCostLabel(), formatPlainAmount(it, config))) }
        ride.minimalka?.let { body.append(row(strings.initialCharge, formatPlainAmount(it, config))) }
        ride.forTime?.let { body.append(row(strings.forTimeLabel, formatPlainAmount(it, config))) }
        ride.forDist?.let { body.append(row(strings.forDistLabel, formatPlainAmount(it, config))) }
        ride.forIdle?.let { body.append(row(strings.forIdleLabel, formatPlainAmount(it, config))) }
        ride.dops?.forEach { body.append(row(it.name, formatPlainAmount(it.cost, config))) }
        ride.discount?.let { body.append(row(strings.discount, trimFloat(it))) }
        // The receipt total uses formatMoney, while the report totals use formatPlainAmount.
        body.append(total(strings.sum, formatMoney(ride.income ?: ride.originalIncome, config)))
        body.append("</table>")
        body.append("<p>").append(escape(strings.thanksForRide)).append("</p>")
        printInfo.printFooter?.let { body.append("<p>").append(escape(it)).append("</p>") }
        body.append("<p>").append(escape(strings.signature)).append(": ____________________</p>")
        // A null company name gives an empty title and heading.
        return page(printInfo.companyName ?: "", body.toString())
    }

    /** Text that is already HTML. */
    private class Html(val html: String) : CharSequence by html

    /**
     * Html instances are returned as they are. All other text goes through TextUtils.htmlEncode,
     * which encodes markup characters such as < and &.
     */
    private fun escape(text: CharSequence): String = if (text is Html) text.html else TextUtils.htmlEncode(text.toString())

    /**
     * Each piece is escaped separately before joining, so the <br> separators are the only raw
     * markup in the result.
     */
    private fun lines(lines: List<String>) = Html(lines.joinToString("<br>") { escape(it) })

    private fun page(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${escape(title)}</title><style>" +
                "body{font-family:sans-serif}table{width:100%;border-collapse:collapse}" +
                "td,th{padding:4px;border-bottom:1px solid #999;vertical-align:top}td+td,th+th{text-align:right}" +
                ".total td{font-weight:bold;border-top:2px solid #000}</style></head><body><h2>${escape(title)}</h2>" +
                body + "</body></html>"

    private fun header(vararg cells: String) = "<tr>" + cells.joinToString("") { "<th>${escape(it)}</th>" } + "</tr>"

    /**
     * Cells are CharSequence so that Html values from lines reach escape unencoded. header takes
     * only String, so its cells are always encoded.
     */
    private fun row(vararg cells: CharSequence) = "<tr>" + cells.joinToString("") { "<td>${escape(it)}</td>" } + "</tr>"

    private fun total(vararg cells: CharSequence) = "<tr class=\"total\">" + cells.joinToString("") { "<td>${escape(it)}</td>" } + "</tr>"
}
