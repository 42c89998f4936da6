/*
 * One route with its legs plus total distance and duration.
 */
package taxo.base.firebase

import java.io.Serializable

class OSRMRoute(
    val legs: Array<OSRMRouteLeg>,
    val distance: Double,
    val duration: Double,
) : Serializable
