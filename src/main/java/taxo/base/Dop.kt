package taxo.base

import com.google.gson.annotations.SerializedName

class Dop (
        @SerializedName("a1001") var orderId: Int  = -1,
        @SerializedName("a1002") var name: String = "",
        @SerializedName("a1007") var waitingTime: Int = (Math.random() * 40).toInt(),
        @SerializedName("a1") var distance: Float = 0f,
        @SerializedName("a2") var price: Float? = null,
        @SerializedName("a3") var tip: Float? = null,
        @SerializedName("a4") var status: Int = 0,
        @SerializedName("a1008") var note: String? = null,
        @SerializedName("a1004") var tariffId: Int = 0,
        @SerializedName("a1005") var routeId: Int = 0,
        @SerializedName("a1006") var passengers: Int = 0,

        @SerializedName("a5") var availability: StringListHolder = StringListHolder()

) {

    // Copies every field except [availability], which starts out fresh
    fun copy(): Dop {
        return Dop(orderId, name, waitingTime, distance, price, tip, status, note, tariffId, routeId, passengers)
    }

    /**
     * Copies only name, distance, price, tip, waitingTime, orderId and status. Note, tariffId,
     * routeId, passengers and availability keep their current values.
     */
    fun copyFrom(other: Dop) {
        this.name = other.name
        this.distance = other.distance
        this.price = other.price
        this.tip = other.tip
        this.waitingTime = other.waitingTime
        this.orderId = other.orderId
        this.status = other.status
    }

}
