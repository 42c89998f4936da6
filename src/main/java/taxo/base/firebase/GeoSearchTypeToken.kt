/*
 * Gson type token for parsing a JSON array of place search results.
 */
package taxo.base.firebase

import com.google.gson.reflect.TypeToken

class GeoSearchTypeToken : TypeToken<Array<OSRMSearchResponse>>()
