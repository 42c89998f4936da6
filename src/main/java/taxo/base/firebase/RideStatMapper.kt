/*
 * Rx function that parses a shift's JSON into StatRide objects, then sets each ride's income by
 * matching the income entry's key to the ride's start time.
 */
package taxo.base.firebase

import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import taxo.base.data.StatRide
import taxo.base.getGson
import taxo.base.getRoundUp

internal val RideStatMapper = Function<String, ArrayList<StatRide>> { json ->
    val stats = getGson().fromJson<StatRideListJSON>(
        json,
        StatAllRidesTypeToken().type
    )

    val rideIncomes = stats.rideIncome
    val rideEntries = stats.ride

    with(ArrayList<StatRide>()) {
        rideEntries.forEach {
            // Each entry's value is itself a JSON string, parsed here with a new default Gson
            // instead of the one from getGson.
            add(Gson().fromJson(it.value, StatRide::class.java))
        }
        rideIncomes.forEach {
            it.key.run {
                val newIncome = BigDecimal(it.value).getRoundUp()
                // the key is the ride's start time behind a one-character prefix
                val startTime = substring(1).toLong()
                // Searches the whole list once per income entry. An income with no matching start
                // time is dropped, and only the first ride that matches gets it.
                this@with.find { ride ->
                    ride.startTime == startTime
                }?.run {
                    income = newIncome
                }
            }
        }
        this
    }
}
