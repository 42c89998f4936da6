/*
 * Merges per-shift distance data into a month's shifts by matching their timeBegin values.
 */
package taxo.disp.firebase

import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal
import taxo.base.data.StatMonth
import taxo.base.data.StatShift

internal object ShiftStatMerger : BiFunction<StatMonth, ArrayList<StatShift>, StatMonth> {

    override fun apply(stat: StatMonth, statDist: ArrayList<StatShift>): StatMonth {
        // Each shift takes the distance of the first distribution with an equal timeBegin, and
        // that distribution is flagged as used.
        for (s in stat.shifts) {
            for (sd in statDist) {
                if (sd.timeBegin == s.timeBegin) {
                    s.dist = sd.dist
                    sd.used = true
                    break
                }
            }
        }

        // Distributions left unmatched become new shifts with zero income, so a shift that has
        // distance but no income record still appears.
        for (sd in statDist) {
            if (!sd.used) {
                stat.shifts.add(StatShift(BigDecimal.ZERO, sd.dist, sd.timeBegin))
            }
        }

        return stat
    }

}
