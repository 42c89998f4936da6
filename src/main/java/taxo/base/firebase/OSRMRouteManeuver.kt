/*
 * Maneuver point of a route step, held as a coordinate array.
 */
package taxo.base.firebase

import java.io.Serializable

class OSRMRouteManeuver(
    val location: Array<Double>
) : Serializable
