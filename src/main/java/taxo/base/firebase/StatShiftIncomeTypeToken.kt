/*
 * Gson type token that parses per-shift income figures into a StatListJSON.
 */
package taxo.base.firebase

import com.google.gson.reflect.TypeToken

internal class StatShiftIncomeTypeToken : TypeToken<StatListJSON>()
