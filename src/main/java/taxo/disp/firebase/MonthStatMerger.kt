/*
 * Merges monthly distance stats into monthly income stats by matching their dates.
 */
package taxo.disp.firebase

import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal
import taxo.base.data.StatMonth

internal object MonthStatMerger: BiFunction<ArrayList<StatMonth>, ArrayList<StatMonth>, ArrayList<StatMonth>> {
    override fun apply(stat: ArrayList<StatMonth>, statDist: ArrayList<StatMonth>): ArrayList<StatMonth> {
        // Each income month takes the distance of the first distance entry with an equal date, and
        // that entry is flagged as used.
        for (m in stat) {
            for (md in statDist) {
                if (md.date == m.date) {
                    m.dist = md.dist
                    md.used = true
                    break
                }
            }
        }
        // Distance months with no matching income month are appended with zero income. The income
        // list is modified in place and then returned.
        for (md in statDist) {
            if (!md.used) {
                stat.add(StatMonth(BigDecimal.ZERO, md.dist, md.date))
            }
        }
        return stat
    }

}
