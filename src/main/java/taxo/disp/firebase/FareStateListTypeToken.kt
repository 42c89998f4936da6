/*
 * Gson type token that carries the generic type ArrayList<FareState> for deserializing lists.
 */
package taxo.disp.firebase

import com.google.gson.reflect.TypeToken
import taxo.base.FareState

class FareStateListTypeToken : TypeToken<ArrayList<FareState>>()
