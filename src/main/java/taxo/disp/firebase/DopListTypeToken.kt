package taxo.disp.firebase

import com.google.gson.reflect.TypeToken
import taxo.base.Dop

/**
 * The subclass keeps the ArrayList<Dop> type at runtime, so Gson builds Dop elements.
 */
class DopListTypeToken : TypeToken<ArrayList<Dop>>()
