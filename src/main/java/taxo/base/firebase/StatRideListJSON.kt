package taxo.base.firebase

import java.io.Serializable
import java.util.TreeMap

/**
 * Rides of a shift parsed from JSON. Entries are:
 * <ul>
 *     <li>"ride" - rides as JSON strings
 *     <li>"rideIncome" - income of each ride, keyed by its start time after a one-character prefix
 * </ul>
 */
internal class StatRideListJSON(
    val ride: TreeMap<String, String> = TreeMap(),
    val rideIncome: TreeMap<String, Double> = TreeMap()
) : Serializable
