package taxo.base

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class FareDetails {
	@SerializedName("a1003")
	var code: String? = null
	@SerializedName("a1004")
	var title: String? = null
	@SerializedName("a1")
	var tier: Int = 0
	@SerializedName("a2")
	var baseFare: Float = 0f
	@SerializedName("a3")
	var minCount: Int = 0
	@SerializedName("a4")
	var distance: Float = 0f
	@SerializedName("a5")
	var perKm: Float = 0f
	@SerializedName("a6")
	var perMin: Float = 0f
	@SerializedName("a7")
	var waitRate: Float = 0f
	@SerializedName("a8")
	var bonus: Int = 0
	@SerializedName("a9")
	var discount: Int = 0
	@SerializedName("a11")
	var surcharge: Int = 0
	@SerializedName("a12")
	var points: ArrayList<FarePoint>? = null
	@SerializedName("a13")
	var routes: ArrayList<FarePoint>? = null
	@SerializedName("a14")
	var extra: Float? = null
	@SerializedName("a1001")
	var index: Int = -1
	@SerializedName("a1002")
	var seed: Int = (Math.random() * 40).toInt()

	/**
	 * Throws if other.code is null. title and seed are not copied, so this instance keeps its own.
	 * The points and routes lists are shared with other, not duplicated.
	 */
	fun copyFrom(other: FareDetails) {
		code = other.code!!
		tier = other.tier
		baseFare = other.baseFare
		minCount = other.minCount
		perKm = other.perKm
		perMin = other.perMin
		points = other.points
		routes = other.routes
		waitRate = other.waitRate
		discount = other.discount
		surcharge = other.surcharge
		distance = other.distance
		extra = other.extra
		bonus = other.bonus
		index = other.index
	}

	class FarePoint(
		@SerializedName("a1")
		val x: Float = 0f,
		@SerializedName("a2")
		val y: Float = 0f
	)
}
