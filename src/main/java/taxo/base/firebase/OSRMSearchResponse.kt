/*
 * Place search result with a display name and optional latitude, longitude strings.
 */
package taxo.base.firebase

import java.io.Serializable

class OSRMSearchResponse(
    val display_name: String,
    val lat: String?,
    val lon: String?
) : Serializable
