/*
 * Turns timestamps, distances, minutes and money into display text. Date helpers read a Calendar
 * in the device's default zone and pad each part through twoDigits; the distance, minute and money
 * builders append a unit or the currency shrunk to 70% with a RelativeSizeSpan. Money goes from
 * BigDecimal through roundToCents and roundUp into formatBigAmount. The top-level functions after
 * the object only forward to it.
 */
package taxo.base

import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import com.google.gson.Gson
import config.AppConfig
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

object FormatUtils {

    val gson = Gson()

    /**
     * Appends a space and config.currency at 70% size; the number itself is not rounded here.
     */
    fun String.withCurrency(config: AppConfig): SpannableStringBuilder {
        val out = SpannableStringBuilder(this)

        val currencyStr = SpannableStringBuilder(" " + config.currency)
        currencyStr.setSpan(RelativeSizeSpan(0.7f), 0, currencyStr.length, 0)
        out.append(currencyStr)

        return out
    }

    /**
     * Gives dd.MM.yyyy HH:mm on a 24-hour clock.
     */
    fun formatDateTime(timestamp: Long): String {

        val cal = calendarOf(timestamp)
        val h = cal.get(Calendar.HOUR_OF_DAY)
        val m = cal.get(Calendar.MINUTE)
        val d = cal.get(Calendar.DAY_OF_MONTH)
        val mon = cal.get(Calendar.MONTH)
        val y = cal.get(Calendar.YEAR)
        val builder = StringBuilder()
        builder.append(d.twoDigits())
        builder.append(".")
        // Calendar.MONTH counts from 0, so index 2 prints as 03.
        builder.append((mon + 1).twoDigits())
        builder.append(".")
        builder.append(y)
        builder.append(" ")
        builder.append(h.twoDigits())
        builder.append(":")
        builder.append(m.twoDigits())
        return builder.toString()
    }

    fun formatDayMonth(timestamp: Long): String {
        val cal = calendarOf(timestamp)
        val d = cal.get(Calendar.DAY_OF_MONTH)
        val mon = cal.get(Calendar.MONTH)
        val builder = StringBuilder()
        builder.append(d.twoDigits())
        builder.append(".")
        builder.append((mon + 1).twoDigits())
        return builder.toString()
    }

    /**
     * curMonth is zero-based like Calendar.MONTH, and curDate is a day of month. The same day and
     * month give only HH:mm; another day gives dd, HH:mm, and another month also adds .MM.
     * Example: curMonth 2, curDate 5 and a time on day 7 of month 2 at 14:30 give "07, 14:30". The
     * year is not compared.
     */
    fun formatSmartDate(curMonth: Int, curDate: Int, timestamp: Long): String {

        val cal = calendarOf(timestamp)
        val date = cal.get(Calendar.DAY_OF_MONTH)
        val month = cal.get(Calendar.MONTH)
        val hr = cal.get(Calendar.HOUR_OF_DAY)
        val mn = cal.get(Calendar.MINUTE)
        val builder = StringBuilder()
        if (date != curDate || month != curMonth) {
            builder.append(date.twoDigits())
            if (month != curMonth) {
                builder.append(".")
                builder.append((month + 1).twoDigits())
            }
            builder.append(", ")
        }
        builder.append(hr.twoDigits()).append(":").append(mn.twoDigits())
        return builder.toString()
    }

    fun formatTime(timestamp: Long): String {
        val cal = calendarOf(timestamp)
        val h = cal.get(Calendar.HOUR_OF_DAY)
        val m = cal.get(Calendar.MINUTE)
        val builder = StringBuilder()
        builder.append(h.twoDigits())
        builder.append(":")
        builder.append(m.twoDigits())
        return builder.toString()
    }

    /**
     * Builds a new Calendar on each call, so a caller may change it without affecting others.
     */
    fun calendarOf(timestamp: Long): Calendar {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp
        return cal
    }

    /**
     * 7 gives "07" and 12 gives "12"; longer numbers are not cut.
     */
    fun Int.twoDigits(): String = if (this < 10) "0$this" else "$this"

    /**
     * The receiver is a format pattern whose placeholder receives config.distanceUnit();
     * String.format uses the default locale.
     */
    fun String.formatWithUnit(config: AppConfig): String {
        return String.format(this, config.distanceUnit())
    }

    /**
     * Any text that toFloat rejects, such as "1,5", gives 0f instead of an exception.
     */
    fun String.parseFloatOrZero(): Float {
        return try {
            this.toFloat()
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * Returns the taximeter folder under the shared Pictures directory, creating it when missing;
     * returns null when it neither exists nor can be made.
     */
    fun getExportDirectory(activity: BaseActivity?): File? {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val dir = File(pictures, "taximeter")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /**
     * Zero and above round half-up to one decimal, so 12.345 shows as 12.3; negatives skip
     * rounding and formatDecimal shows them as ∞.
     */
    fun formatDistance(distance: Float, config: AppConfig): SpannableStringBuilder {
        val distWrapper = BigDecimal(distance.toDouble())
        return if (distance >= 0)
            formatDecimal(distWrapper.setScale(1, RoundingMode.HALF_UP), config)
        else
            formatDecimal(distWrapper, config)
    }

    fun formatKilometers(distance: Long, config: AppConfig): SpannableStringBuilder {
        // Metres to kilometres: 12345 becomes 12.345, then 12.3 after half-up rounding.
        val distKm = BigDecimal(distance / 1000.0)
        return formatDecimal(distKm.setScale(1, RoundingMode.HALF_UP), config)
    }

    fun formatDecimal(value: BigDecimal, config: AppConfig): SpannableStringBuilder {
        val valueStr = if (value.signum() >= 0) value.toString() else "∞"

        val out = SpannableStringBuilder(valueStr)
        val start = out.length
        val unitText = " " + config.distanceUnit()
        out.append(unitText)
        // The span starts after the number, so it covers only the space and the unit.
        out.setSpan(RelativeSizeSpan(0.7f), start, start + unitText.length, 0)
        return out
    }

    fun formatAmount(value: Float, config: AppConfig): SpannableStringBuilder {
        // BigDecimal takes the float's exact double value, so 0.1f enters as 0.1000000014...;
        // roundToCents cuts that to 0.1000 before the ceiling step, so it shows 0.10, not 0.11.
        return BigDecimal(value.toDouble()).formatBigAmount(config, "")
    }

    fun formatAmountWithSuffix(value: Float, config: AppConfig, suffix: String): SpannableStringBuilder {
        return BigDecimal(value.toDouble()).formatBigAmount(config, suffix)
    }

    /**
     * The suffix sits after the currency, inside the same 70% span.
     */
    fun BigDecimal.formatBigAmount(config: AppConfig, suffix: String = ""): SpannableStringBuilder {
        val numStr = this.roundUp().toString()

        val out = SpannableStringBuilder(numStr)

        val currencyStr = SpannableStringBuilder(" " + config.currency + suffix)
        currencyStr.setSpan(RelativeSizeSpan(0.7f), 0, currencyStr.length, 0)
        out.append(currencyStr)

        return out
    }

    fun BigDecimal.roundToCents(): BigDecimal {
        // Rounding to four places first absorbs float noise, then CEILING lifts any leftover
        // fraction of a cent: 2.00001 gives 2.00, while 2.0013 gives 2.01. CEILING moves negative
        // amounts toward zero, so -2.0013 gives -2.00.
        return this.setScale(4, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING)
    }


    // Drops the fraction when the rounded amount is a whole number
    fun BigDecimal.roundUp(): BigDecimal {
        var output = this.roundToCents()
        val wholes = output.setScale(0, RoundingMode.CEILING)
        // compareTo ignores scale, so 12.00 matches 12 and prints as "12"; 12.50 does not match 13
        // and prints as "12.50".
        if (output.compareTo(wholes) == 0)
            output = wholes
        return output
    }

    /**
     * Truncates to two decimals rather than rounding: 3.999 becomes "3.99" and 5.0 becomes "5".
     */
    fun trimFloat(value: Float): String {
        var res = ((value * 100).toInt() / 100.0f).toString()
        if (res.length < 3) return res
        if (res.endsWith(".0"))
            res = res.substring(0, res.length - 2)
        return res
    }

    /**
     * Rounds to whole minutes half-up, so 4.5 gives 5. Negatives show ∞, and so does NaN, since it
     * fails the >= 0 test; positive infinity, which BigDecimal rejects, shows 0.
     */
    fun formatMinutes(minutes: Float): SpannableStringBuilder {
        val valueStr = if (minutes >= 0) {
            try {
                BigDecimal(minutes.toDouble()).setScale(0, RoundingMode.HALF_UP).toString()
            } catch (e: Exception) {
                BigDecimal.ZERO.toString()
            }
        } else "∞"

        val out = SpannableStringBuilder(valueStr)
        val start = out.length
        val unitText = " " + BaseSingletone.strings.min
        out.append(unitText)
        // The span length equals that of unitText: the leading space plus strings.min.
        out.setSpan(RelativeSizeSpan(0.7f), start, start + BaseSingletone.strings.min.length + 1, 0)
        return out
    }

    /**
     * The amount as it is, then the currency symbol at 70% size.
     */
    fun formatPlainAmount(value: String, config: AppConfig): SpannableStringBuilder = value.withCurrency(config)

    /**
     * toPlainString never uses exponent notation, so 1E+3 prints as 1000, and it keeps the scale,
     * so 1.50 stays 1.50.
     */
    fun formatPlainAmount(value: BigDecimal, config: AppConfig): SpannableStringBuilder = value.toPlainString().withCurrency(config)

    /**
     * The amount rounded to cents, then the currency symbol at 70% size.
     */
    fun formatMoney(value: BigDecimal, config: AppConfig): SpannableStringBuilder = value.formatBigAmount(config)

    fun padTwoDigits(value: Int): String = value.twoDigits()

    /**
     * Gets a separate JVM name because the extension roundToCents on BigDecimal compiles to the
     * same signature.
     */
    @JvmName("roundToCentsOf")
    fun roundToCents(value: BigDecimal): BigDecimal = value.roundToCents()

    /**
     * Same reason: trimFloat(value: Float) already has this JVM signature.
     */
    @JvmName("trimFloatOf")
    fun Float.trimFloat(): String = trimFloat(this)
}

// The helpers above under the top-level names the screens import.
fun calendarOf(timestamp: Long) = FormatUtils.calendarOf(timestamp)
fun formatDateTime(timestamp: Long) = FormatUtils.formatDateTime(timestamp)
fun formatDayMonth(timestamp: Long) = FormatUtils.formatDayMonth(timestamp)
fun formatSmartDate(curMonth: Int, curDate: Int, timestamp: Long) = FormatUtils.formatSmartDate(curMonth, curDate, timestamp)
fun formatTime(timestamp: Long) = FormatUtils.formatTime(timestamp)
fun padTwoDigits(value: Int) = FormatUtils.padTwoDigits(value)
fun formatWithUnit(pattern: String, config: AppConfig) = with(FormatUtils) { pattern.formatWithUnit(config) }
/**
 * with(FormatUtils) brings the member extension into scope, and this@parseFloatOrZero names the
 * outer receiver, so the call reaches the object's version, not this function.
 */
fun String.parseFloatOrZero() = with(FormatUtils) { this@parseFloatOrZero.parseFloatOrZero() }
fun String.toFloatOrZero() = parseFloatOrZero()
fun formatDistance(distance: Float, config: AppConfig) = FormatUtils.formatDistance(distance, config)
fun formatKilometers(distance: Long, config: AppConfig) = FormatUtils.formatKilometers(distance, config)
fun formatAmount(value: Float, config: AppConfig) = FormatUtils.formatAmount(value, config)
fun formatAmountWithSuffix(value: Float, config: AppConfig, suffix: String) = FormatUtils.formatAmountWithSuffix(value, config, suffix)
fun formatBigAmount(value: BigDecimal, config: AppConfig, suffix: String = "") = with(FormatUtils) { value.formatBigAmount(config, suffix) }
fun formatPlainAmount(value: String, config: AppConfig) = FormatUtils.formatPlainAmount(value, config)
fun formatPlainAmount(value: BigDecimal, config: AppConfig) = FormatUtils.formatPlainAmount(value, config)
fun formatMoney(value: BigDecimal, config: AppConfig) = FormatUtils.formatMoney(value, config)
fun roundToCents(value: BigDecimal) = FormatUtils.roundToCents(value)
fun BigDecimal.getRoundUp() = with(FormatUtils) { this@getRoundUp.roundUp() }
fun trimFloat(value: Float) = FormatUtils.trimFloat(value)
/**
 * In the file's own class, this would otherwise clash with trimFloat(value: Float) above.
 */
@JvmName("trimFloatOf")
fun Float.trimFloat() = FormatUtils.trimFloat(this)
fun formatNumber(value: Float) = FormatUtils.trimFloat(value)
fun formatMinutes(minutes: Float) = FormatUtils.formatMinutes(minutes)
fun getGson() = FormatUtils.gson
