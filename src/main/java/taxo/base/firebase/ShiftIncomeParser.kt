/*
 * Parses a JSON map of shift keys to income values into a single StatMonth dated by the
 * constructor's calendar. It adds one StatShift per entry.
 */
package taxo.base.firebase

import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.util.Calendar
import taxo.base.FormatUtils
import taxo.base.data.StatMonth
import taxo.base.data.StatShift
import taxo.base.firebase.StatListJSON

class ShiftIncomeParser(private val timeStamp:Calendar): Function<String, StatMonth> {
    override fun apply(json: String): StatMonth {
        val list =
                FormatUtils.gson.fromJson<StatListJSON>(json, object : TypeToken<StatListJSON>() {}.type)
        val result = StatMonth(timeStamp.timeInMillis)
        for (kv in list) {
            // The amount is rounded to cents because BigDecimal(double) carries binary error, and
            // the second argument is 0. The "s" is stripped from the key to give the shift id.
            result.shifts += StatShift(FormatUtils.roundToCents(BigDecimal(kv.value.toDouble())),
                    0, kv.key.substring(1).toLong())
        }
        return result
    }
}
