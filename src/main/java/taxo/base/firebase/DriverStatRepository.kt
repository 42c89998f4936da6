/*
 * Reads a driver's statistics over HTTP and writes changes directly to the Firebase Realtime
 * Database. Each read method builds a query URL for the driver, and usually the month, fetches
 * text through UrlTextSubscriber, parses it with a mapper, and exposes a Flowable. The companion's
 * write helpers build multi-path maps for updateChildren under a month or shift node. They then
 * emit true at once, without waiting for the database write or reporting its failure. Shift ids
 * are timestamps, so a shift's month node is derived from its id.
 */
package taxo.base.firebase

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.math.BigDecimal
import java.net.URL
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import taxo.base.FormatUtils
import taxo.base.data.StatMonth
import taxo.base.data.StatRide
import taxo.base.data.StatShift

class DriverStatRepository(private val driverId: String) {

    // Base URL of the statistics functions: the system property "stat.functions.url" points it at a local server.
    private val statFunctionsUrl = System.getProperty("stat.functions.url", "https://stat-functions.example/")

    /**
     * Builds the path drivers/driverId/statistic/month/m + year + padded month. Calendar.MONTH is
     * zero-based, so +1 turns March (2) into 3.
     */
    private fun monthRef(timeStamp: Long): DatabaseReference {
        val calendar = FormatUtils.calendarOf(timeStamp)
        return FirebaseDatabase.getInstance().reference
                .child("drivers").child(driverId).child("statistic")
                .child("month").child("m" + calendar[Calendar.YEAR] + FormatUtils.padTwoDigits(calendar[Calendar.MONTH] + 1))
    }

    /**
     * The shift id is also a timestamp, so it chooses its own month node.
     */
    private fun shiftRef(shiftId: Long): DatabaseReference {
        return monthRef(shiftId).child("shift").child("s$shiftId")
    }

    /**
     * The URL is built eagerly, so a malformed URL throws at call time, while the fetch waits for
     * subscription. The month id comes from the shift id's timestamp.
     */
    fun getShiftRides(shiftId: Long): Flowable<ArrayList<StatRide>> = Single.create(
            UrlTextSubscriber(URL("${statFunctionsUrl}getStatAllRidesInShift?driverId=$driverId" +
                    "&monthId=${getMonthId(shiftId)}" +
                    "&shiftId=s$shiftId")))
            .map(RideStatMapper)
            .toFlowable()

    /**
     * Must produce the same format as the key in monthRef, or queries and writes would address
     * different months.
     */
    private fun getMonthId(timeStamp: Long): String {
        val calendar = FormatUtils.calendarOf(timeStamp)
        return "m" + calendar[Calendar.YEAR] +
                FormatUtils.padTwoDigits(1 + calendar[Calendar.MONTH])
    }

    /**
     * Calendar overload of the same format, used by the month-scoped queries.
     */
    private fun getMonthId(timeStamp: Calendar): String {
        return "m" + timeStamp[Calendar.YEAR] +
                FormatUtils.padTwoDigits(timeStamp[Calendar.MONTH] + 1)
    }

    fun getMonthDistributions(): Flowable<ArrayList<StatMonth>> = Single.create(
            UrlTextSubscriber(URL("${statFunctionsUrl}getStatMonthDistList?driverId=$driverId")))
            .map(MonthStatMapper)
            .toFlowable()

    fun getShiftDistributions(timeStamp: Calendar): Flowable<ArrayList<StatShift>> = Single.create(
            UrlTextSubscriber(URL("${statFunctionsUrl}getStatShiftDistList?driverId=$driverId" +
                    "&monthId=${getMonthId(timeStamp)}"))).map(ShiftDistParser).toFlowable()

    fun getShiftIncomes(timeStamp: Calendar): Flowable<StatMonth> {
        val monthId = getMonthId(timeStamp)
        return Single.create(UrlTextSubscriber(URL("${statFunctionsUrl}getStatShiftIncomeList?driverId=" +
                "$driverId&monthId=$monthId"))).map(ShiftIncomeParser(timeStamp)).toFlowable()
    }

    fun getMonthIncomes(): Flowable<ArrayList<StatMonth>> = Single.create(
            UrlTextSubscriber(URL("${statFunctionsUrl}getStatMonthIncomeList?driverId=$driverId")))
            .map(MonthIncomeParser).toFlowable()

    companion object {

        // Null values in an updateChildren map delete those children in a single multi-path
        // update, here the shift's income, distance and shift entries.
        fun deleteShift(shiftId: Long, repository: DriverStatRepository, emitter: SingleEmitter<Boolean>) {
            val updateData = HashMap<String, Any?>()

            updateData["shiftIncome/s$shiftId"] = null
            updateData["shiftDist/s$shiftId"] = null
            updateData["shift/s$shiftId"] = null
            repository.monthRef(shiftId).updateChildren(updateData)

            emitter.onSuccess(true)
        }

        // The ride is keyed by its start time and stored as a JSON string, not as child fields.
        fun saveRide(statRide: StatRide, repository: DriverStatRepository, shiftId: Long, emitter: SingleEmitter<Boolean>) {
            val updateData = HashMap<String, Any?>()

            updateData["ride/r${statRide.startTime}"] = Gson().toJson(statRide)
            repository.shiftRef(shiftId).updateChildren(updateData)

            emitter.onSuccess(true)
        }

        // Removes the ride together with its income entry.
        fun deleteRide(rideId: Long, repository: DriverStatRepository, shiftId: Long, emitter: SingleEmitter<Boolean>) {
            val updateData = HashMap<String, Any?>()

            updateData["rideIncome/r$rideId"] = null
            updateData["ride/r$rideId"] = null
            repository.shiftRef(shiftId).updateChildren(updateData)

            emitter.onSuccess(true)
        }

        fun updateRideIncome(rideId: Long, newIncome: BigDecimal, repository: DriverStatRepository, shiftId: Long, emitter: SingleEmitter<Boolean>) {
            val updateData = HashMap<String, Any>()

            // Stored as a double, so precision finer than a double can hold is lost.
            updateData["rideIncome/r$rideId"] = newIncome.toDouble()
            repository.shiftRef(shiftId).updateChildren(updateData)

            emitter.onSuccess(true)
        }

    }
}
