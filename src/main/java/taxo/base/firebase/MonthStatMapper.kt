/*
 * Rx function that parses a JSON object of month keys and numbers into a list of StatMonth, one
 * per entry, each dated at the start of its month.
 */
package taxo.base.firebase

import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.util.Calendar
import taxo.base.data.StatMonth
import taxo.base.getGson

internal val MonthStatMapper = Function<String, ArrayList<StatMonth>> { json ->
    with(
        getGson().fromJson<StatListJSON>(json, StatMonthDistTypeToken().type)
    ) {
        // StatListJSON is a TreeMap, so entries come out in string order of their keys, which is
        // chronological for yyyyMM keys that share one prefix.
        val months = ArrayList<StatMonth>()
        forEach {
            // The entry's number is truncated to Long for the second argument; the first argument
            // is always zero.
            StatMonth(BigDecimal.ZERO, it.value.toLong()).apply {
                // the key holds the month as yyyyMM behind a one-character prefix
                it.key.substring(1).toInt().run {
                    val year = this / 100
                    // For key value 202403: 202403 / 100 = 2024 and 202403 % 100 = 3, so MONTH is
                    // set to 2, because Calendar months count from zero.
                    val month = this % 100
                    Calendar.getInstance().apply {
                        // Starts from epoch zero rather than the current time, so equal keys
                        // always give equal dates.
                        timeInMillis = 0
                        set(Calendar.YEAR, year)
                        set(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.MONTH, month - 1)
                    }.run {
                        date = timeInMillis
                    }
                }
            }.run(months::add)
        }
        months
    }
}
