/*
 * Statistics record for one ride: times, distance, incomes, an optional track, transcript and
 * extras lists, and cost parts kept as text, each serialized by Gson under keys a1 to a15.
 */
package taxo.base.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

import rides.Ride

/**
 * The nullable income overrides originalIncome; StatShift.removeRide subtracts income and falls
 * back to originalIncome only when income is null.
 */
class StatRide
( @SerializedName("a1") var startTime: Long = 0L,
  @SerializedName("a2") var finishTime: Long = 0L,
  @SerializedName("a3") var originalIncome: BigDecimal = BigDecimal.ZERO,
  @SerializedName("a4") var dist: Long = 0L,
  @SerializedName("a5") var shortTrack: ArrayList<Double>? = null,
  @SerializedName("a6") var transcript: ArrayList<StatRideTranscript>? = null,
  @SerializedName("a7") var dops: ArrayList<StatDop>? = null,
  @SerializedName("a8") var minimalka: String? = null,
  @SerializedName("a9") var forDist: String? = null,
  @SerializedName("a10") var forTime: String? = null,
  @SerializedName("a11") var forIdle: String? = null,
  @SerializedName("a12") var minimalCost: String? = null,
  @SerializedName("a13") var income: BigDecimal? = null,
  @SerializedName("a14") var comment: String? = null,
  @SerializedName("a15") var discount: Float? = null) : Serializable {

    // Both addresses are transient, so serialization drops them and they come back null after a
    // round trip.
    @Transient var finishAddress: String? = null

    @Transient var startAddress: String? = null

    // Building from a live ride is not supported and always fails
    constructor(ride: Ride) : this() {
        throw NullPointerException()
    }
}
