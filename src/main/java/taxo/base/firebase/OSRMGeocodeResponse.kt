/*
 * Geocoding result with a display name and optional address parts as strings.
 */
package taxo.base.firebase

import java.io.Serializable

class OSRMGeocodeResponse(
    val display_name: String,
    val shop: String?,
    val amenity: String?,
    val house_number: String?,
    val road: String?
) : Serializable
