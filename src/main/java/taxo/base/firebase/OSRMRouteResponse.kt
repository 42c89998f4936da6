/*
 * Top-level route response, holding its routes as an array.
 */
package taxo.base.firebase

import java.io.Serializable

class OSRMRouteResponse(
    val routes: Array<OSRMRoute>
) : Serializable
