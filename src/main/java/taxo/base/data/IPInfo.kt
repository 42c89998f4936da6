/*
 * Serializable IP lookup result, defaulting to status "fail", country "RU" and zero coordinates.
 */
package taxo.base.data

import java.io.Serializable

class IPInfo(val status: String = "fail", val countryCode: String = "RU", val lat: Double = 0.0, val lon: Double = 0.0) : Serializable
