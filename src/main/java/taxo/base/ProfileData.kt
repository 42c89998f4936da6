package taxo.base

import com.google.gson.annotations.SerializedName

/**
 * Gson maps these short keys. A missing key leaves id and name empty and every other field null.
 */
class ProfileData {
    /**
     * The driver's key under the company's drivers node.
     */
    @SerializedName("a1")
    var id: String = ""
    @SerializedName("a2")
    var name: String = ""
    @SerializedName("a3")
    var phone: String? = null
    @SerializedName("a4")
    var nickname: String? = null
    /**
     * The photo's image name in Storage.
     */
    @SerializedName("a5")
    var avatar: String? = null
    @SerializedName("a6")
    var car: CarInfo? = null
    @SerializedName("a7")
    var registrationCode: String? = null;
}
