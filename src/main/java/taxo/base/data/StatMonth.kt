/*
 * Monthly totals of income and distance, serialized by Gson under short keys; date, shift list and
 * used flag are transient and are left out.
 */
package taxo.base.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

class StatMonth( @SerializedName("a1") var income: BigDecimal = BigDecimal.ZERO, @SerializedName("a2") var dist: Long = 0L) : Serializable
{
    @Transient var date = 0L
    @Transient val shifts = ArrayList<StatShift>(0)
    @Transient var used = false

    constructor(date: Long) : this(){
        this.date = date
    }

    constructor(income: BigDecimal, dist: Long, date: Long) : this(income, dist){
        this.date = date
    }

    // Appends the shift and adds its income and distance to the totals, so adding one shift twice
    // counts it twice.
    fun addShift(shift: StatShift) {
        shifts.add(shift)
        income = income.add(shift.income)
        dist += shift.dist
    }
}
