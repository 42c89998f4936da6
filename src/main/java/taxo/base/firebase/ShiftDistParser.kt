/*
 * Turns a JSON map of shift keys to distance values into a StatShift list. Every amount is zero.
 */
package taxo.base.firebase

import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.util.ArrayList
import taxo.base.FormatUtils
import taxo.base.data.StatShift
import taxo.base.firebase.StatListJSON

object ShiftDistParser : Function<String, ArrayList<StatShift>> {
    override fun apply(json: String): ArrayList<StatShift> {
        val list = FormatUtils.gson.
        fromJson<StatListJSON>(json, object : TypeToken<StatListJSON>() {}.type)

        val result = ArrayList<StatShift>()
        for (kv in list) {
            val amount = BigDecimal.ZERO
            // The value is truncated through double to a long, so 12.9 becomes 12. The "s" is
            // stripped from the key to give the shift id.
            result += StatShift(amount, kv.value.toDouble().toLong(), kv.key.substring(1).toLong())
        }
        return result
    }
}
