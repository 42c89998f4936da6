/*
 * Holds one fare's tariff settings as an object mapped by Gson, with each field bound to a short
 * JSON key through SerializedName. Fields missing from the JSON keep the defaults declared here.
 * copyFrom overwrites the pricing fields in place from another instance. FarePoint holds the x/y
 * pairs that make up the distance and time step lists.
 */
package taxo.base

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class FareDetails {
	@SerializedName("a1003")
	var name: String? = null
	@SerializedName("a1004")
	var acronym: String? = null
	@SerializedName("a1")
	var minimalChargeType: Int = 0
	@SerializedName("a2")
	var includedDistance: Float = 0f
	@SerializedName("a3")
	var includedTime: Int = 0
	@SerializedName("a4")
	var initialCharge: Float = 0f
	@SerializedName("a5")
	var perKm: Float = 0f
	@SerializedName("a6")
	var perMin: Float = 0f
	@SerializedName("a7")
	var waitRate: Float = 0f
	@SerializedName("a8")
	var freeIdle: Int = 0
	@SerializedName("a9")
	var costMethod: Int = 0
	@SerializedName("a11")
	var speedLimit: Int = 0
	@SerializedName("a12")
	var distanceSteps: ArrayList<FarePoint>? = null
	@SerializedName("a13")
	var timeSteps: ArrayList<FarePoint>? = null
	@SerializedName("a14")
	var minimalCharge: Float? = null
	@SerializedName("a1001")
	var index: Int = -1
	/**
	 * Math.random() lies in [0, 1), so each new instance gets a whole number from 0 to 39; for
	 * example, 0.9999 × 40 truncates to 39.
	 */
	@SerializedName("a1002")
	var icon: Int = (Math.random() * 40).toInt()

	/**
	 * Throws if other.name is null. acronym and icon are not copied, so this instance keeps its own.
	 * The distanceSteps and timeSteps lists are shared with other, not duplicated.
	 */
	fun copyFrom(other: FareDetails) {
		name = other.name!!
		minimalChargeType = other.minimalChargeType
		includedDistance = other.includedDistance
		includedTime = other.includedTime
		perKm = other.perKm
		perMin = other.perMin
		distanceSteps = other.distanceSteps
		timeSteps = other.timeSteps
		waitRate = other.waitRate
		costMethod = other.costMethod
		speedLimit = other.speedLimit
		initialCharge = other.initialCharge
		minimalCharge = other.minimalCharge
		freeIdle = other.freeIdle
		index = other.index
	}

	class FarePoint(
		@SerializedName("a1")
		val x: Float = 0f,
		@SerializedName("a2")
		val y: Float = 0f
	)
}
