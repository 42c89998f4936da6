/*
 * Gson type token for parsing a shift's rides and their incomes.
 */
package taxo.base.firebase

import com.google.gson.reflect.TypeToken

internal class StatAllRidesTypeToken : TypeToken<StatRideListJSON>()
