/*
 * One route leg, holding that leg's steps as an array.
 */
package taxo.base.firebase

import java.io.Serializable

class OSRMRouteLeg(
    val steps: Array<OSRMRouteStep>
) : Serializable
