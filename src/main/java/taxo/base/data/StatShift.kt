/*
 * Shift income and distance totals that are serialized, with transient times and rides; removeRide
 * keeps the totals in step with the list.
 */
package taxo.base.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

class StatShift(
    @SerializedName("a1") var income: BigDecimal = BigDecimal.ZERO,
    @SerializedName("a2") var dist: Long = 0L
) : Serializable {
    @Transient var timeBegin: Long = 0L
    @Transient var timeEnd: Long = 0L
    @Transient var rides: ArrayList<StatRide> = ArrayList(0)
    @Transient var used = false
    constructor(income: BigDecimal, dist: Long, timeBegin: Long) : this(income, dist){
        this.timeBegin = timeBegin
    }

    /**
     * Takes out the first ride whose start time matches, subtracting its income, or originalIncome
     * when that is null. The break stops iteration right after the remove, and with no match
     * nothing changes.
     */
    fun removeRide(startTime: Long) {
        for (it in rides) {
            if(it.startTime == startTime) {
                income = income.subtract(it.income ?: it.originalIncome)
                dist -= it.dist
                rides.remove(it)
                break
            }
        }
    }
}
