package taxo.disp.firebase

import com.google.gson.reflect.TypeToken
import taxo.base.RideInfo

/**
 * The subclass keeps the ArrayList<RideInfo> type at runtime, so Gson builds RideInfo elements.
 */
class RideInfoListTypeToken : TypeToken<ArrayList<RideInfo>>()
