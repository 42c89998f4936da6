/*
 * Gson type token that parses per-shift distance figures into a StatListJSON.
 */
package taxo.base.firebase

import com.google.gson.reflect.TypeToken

internal class StatShiftDistTypeToken : TypeToken<StatListJSON>()
