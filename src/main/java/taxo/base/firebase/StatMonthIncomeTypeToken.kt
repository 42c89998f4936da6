/*
 * Gson type token that parses monthly income figures into a StatListJSON.
 */
package taxo.base.firebase

import com.google.gson.reflect.TypeToken

internal class StatMonthIncomeTypeToken : TypeToken<StatListJSON>()
