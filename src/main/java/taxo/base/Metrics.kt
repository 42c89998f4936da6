/*
 * Shift state, position and bearing, mapped by Gson to short JSON keys.
 */
package taxo.base

import com.google.gson.annotations.SerializedName

class Metrics {
    @SerializedName("a1")
    var onShift: Boolean = false
    @SerializedName("a4")
    var latitude: Double = 0.0
    @SerializedName("a5")
    var longitude: Double = 0.0
    @SerializedName("a7")
    var bearing: Double = 0.0
}
