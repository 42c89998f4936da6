package taxo.base

import com.google.gson.annotations.SerializedName

class Dop (
        @SerializedName("a1001") var id: Int  = -1,
        @SerializedName("a1002") var name: String = "",
        @SerializedName("a1007") var icon: Int = (Math.random() * 40).toInt(),
        @SerializedName("a1") var cost: Float = 0f,
        @SerializedName("a2") var distanceMultiplier: Float? = null,
        @SerializedName("a3") var timeMultiplier: Float? = null,
        @SerializedName("a4") var status: Int = 0,
        @SerializedName("a1008") var acronym: String? = null,
        @SerializedName("a1004") var tariffId: Int = 0,
        @SerializedName("a1005") var routeId: Int = 0,
        @SerializedName("a1006") var passengers: Int = 0,

        @SerializedName("a5") var availability: StringListHolder = StringListHolder()

) {

    // Copies every field except [availability], which starts out fresh
    fun copy(): Dop {
        return Dop(id, name, icon, cost, distanceMultiplier, timeMultiplier, status, acronym, tariffId, routeId, passengers)
    }

    /**
     * Copies only name, cost, distanceMultiplier, timeMultiplier, icon, id and status. Acronym,
     * tariffId, routeId, passengers and availability keep their current values.
     */
    fun copyFrom(other: Dop) {
        this.name = other.name
        this.cost = other.cost
        this.distanceMultiplier = other.distanceMultiplier
        this.timeMultiplier = other.timeMultiplier
        this.icon = other.icon
        this.id = other.id
        this.status = other.status
    }

}
