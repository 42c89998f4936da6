/*
 * Per-country settings, defaulting to a "$" currency sign and metricSystem 0.
 */
package taxo.base.data

import java.io.Serializable

class CountryInfo(val currency: String = "$", val metricSystem: Int = 0, val fares : String? = null,val dops : String? = null) : Serializable
