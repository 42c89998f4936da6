/*
 * Car details that Gson reads and writes under short JSON keys.
 */
package taxo.base

import com.google.gson.annotations.SerializedName

class CarInfo {
    @SerializedName("a1")
    var name: String? = null
    @SerializedName("a2")
    var regNumber: String? = null
    @SerializedName("a4")
    var carAvatar: String? = null
}
