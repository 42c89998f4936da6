/*
 * One entry of a StatRide transcript, holding a tariff name with time, distance and their costs,
 * all as text.
 */
package taxo.base.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class StatRideTranscript
( @SerializedName("a1") val tariffName: String,
  @SerializedName("a2") var time: String,
  @SerializedName("a3") var dist: String,
  @SerializedName("a4") var timeCost: String,
  @SerializedName("a5") var distCost: String) : Serializable
{}
