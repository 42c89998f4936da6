/*
 * Holds one driver's profile, fares and extra options as typed objects, and rebuilds them from the
 * JSON strings an FBDriver stores.
 */
package taxo.disp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import taxo.base.FareState
import taxo.base.ProfileData
import taxo.base.Dop

class Driver {
    val profile  : ProfileData
    val fares    : ArrayList<FareState>
    val dops     : ArrayList<Dop>

    constructor() : this(ProfileData(), ArrayList(), ArrayList())

    constructor(
        profile: ProfileData,
        fares: ArrayList<FareState>,
        dops: ArrayList<Dop>
    ) {
        this.profile = profile
        this.fares = fares
        this.dops = dops
    }

    /**
     * Gson parses each field with a TypeToken so the generic list element types survive erasure;
     * FBDriver's "[]" defaults become empty lists.
     */
    constructor(c: FBDriver) : this(
        Gson().fromJson(c.profile, object: TypeToken<ProfileData>(){}.type),
        Gson().fromJson(c.fares, object: TypeToken<ArrayList<FareState>>(){}.type),
        Gson().fromJson(c.dops, object: TypeToken<ArrayList<Dop>>(){}.type)
    )


}
