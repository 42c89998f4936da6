/*
 * One route step, holding nothing except that step's maneuver point.
 */
package taxo.base.firebase

import java.io.Serializable

class OSRMRouteStep(
    val maneuver: OSRMRouteManeuver
) : Serializable
