/*
 * Gson type token that parses monthly distance figures into a StatListJSON.
 */
package taxo.base.firebase

import com.google.gson.reflect.TypeToken

internal class StatMonthDistTypeToken : TypeToken<StatListJSON>()
