package core

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.util.Calendar
import taxo.base.data.StatMonth
import taxo.base.data.StatRide

/**
 * A driver's statistics as the statistic screens read and change them: months, the shifts of a
 * month, the rides of a shift. A shift's id is its start time; a ride's id is its start time.
 */
interface StatRepository {

    fun loadMonths(): Flowable<ArrayList<StatMonth>>

    fun getMonth(timeStamp: Calendar): Flowable<StatMonth>

    fun deleteShift(shiftId: Long): Single<Boolean>

    fun loadRides(shiftId: Long): Flowable<ArrayList<StatRide>>

    fun deleteRide(shiftId: Long, timeStamp: Long): Single<Boolean>

    fun updateIncome(income: BigDecimal, shiftId: Long, timeStamp: Long): Single<Boolean>

    fun updateRide(shiftId: Long, ride: StatRide): Single<Boolean>
}
