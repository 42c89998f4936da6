package taxo.base

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from short JSON keys and skips any other key in the payload.
 */
class ExtraInfo {
    @SerializedName("a1")
    var code: String? = null
    @SerializedName("a2")
    var label: String? = null
    @SerializedName("a4")
    var carAvatar: String? = null
}
