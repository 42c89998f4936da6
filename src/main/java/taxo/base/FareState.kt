package taxo.base

import com.google.gson.annotations.SerializedName

class FareState(
	@SerializedName("instance")
	val fareClassic: FareDetails = FareDetails(),
	@SerializedName("av")
	val available: StringListHolder = StringListHolder(),
) {
	val title: String? get() = fareClassic.title

	val seed: Int get() = fareClassic.seed

	val code: String? get() = fareClassic.code

	var index: Int
		get() = fareClassic.index
		set(value) {
			fareClassic.index = value
		}

	// shares the same fare details, with a fresh availability holder
	fun copy(): FareState = FareState(fareClassic)

	/**
	 * Writes into fareClassic, which copy() shares, so those copies see the change too; available
	 * is untouched.
	 */
	fun copyFrom(other: FareState) {
		fareClassic.copyFrom(other.fareClassic)
	}
}
