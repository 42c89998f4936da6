/*
 * Stores a driver as three JSON strings for profile, fares and dops, made from a Driver with Gson;
 * Driver's FBDriver constructor reverses this.
 */
package taxo.disp

import com.google.gson.Gson
import java.io.Serializable

open class FBDriver : Serializable {
    var profile : String = "{}"
    var fares   : String = "[]"
    var dops    : String = "[]"

    constructor()

    constructor(
        profile: String,
        fares: String,
        dops: String
    ) {
        this.profile = profile
        this.fares = fares
        this.dops  = dops
    }

    constructor(c: Driver) : this(
        Gson().toJson(c.profile),
        Gson().toJson(c.fares),
        Gson().toJson(c.dops)
    )
}
