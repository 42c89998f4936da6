/*
 * Turns a JSON map of month keys to income values into a StatMonth list. Each amount is rounded to
 * cents and the second argument is 0. Each date is the first day of that month.
 */
package taxo.base.firebase

import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import taxo.base.FormatUtils
import taxo.base.data.StatMonth
import taxo.base.firebase.StatListJSON

object MonthIncomeParser : Function<String, ArrayList<StatMonth>> {
    override fun apply(json: String): ArrayList<StatMonth> {
        val list = FormatUtils.gson.fromJson<StatListJSON>(json, object : TypeToken<StatListJSON>() {}.type)
        val result = ArrayList<StatMonth>()
        for (kv in list) {
            val statMonth = StatMonth(FormatUtils.roundToCents(BigDecimal(kv.value.toDouble())), 0)
            // key is "m" followed by year * 100 + month
            val time = kv.key.substring(1).toInt()
            // For example, "m202403" gives 202403, which splits into year 2024 and month 3.
            val year = time.div(100)
            val month = time % 100

            val calendar = Calendar.getInstance()
            // Resetting to epoch 0 first gives every entry the same time of day instead of the
            // current time.
            calendar.timeInMillis = 0
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // Calendar months are zero-based, so month 3 is stored as 2.
            calendar.set(Calendar.MONTH, month - 1)

            statMonth.date = calendar.timeInMillis
            result.add(statMonth)
        }
        return result
    }
}
