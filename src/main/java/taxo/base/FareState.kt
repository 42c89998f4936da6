/*
 * Wraps a FareDetails together with an availability holder for Gson, and forwards name, acronym,
 * icon and index to the wrapped details so callers need not reach inside.
 */
package taxo.base

import com.google.gson.annotations.SerializedName

class FareState(
	@SerializedName("instance")
	val fareClassic: FareDetails = FareDetails(),
	@SerializedName("av")
	val available: StringListHolder = StringListHolder(),
) {
	val acronym: String? get() = fareClassic.acronym

	val icon: Int get() = fareClassic.icon

	val name: String? get() = fareClassic.name

	var index: Int
		get() = fareClassic.index
		set(value) {
			fareClassic.index = value
		}

	// shares the same fare details, with a fresh availability holder
	fun copy(): FareState = FareState(fareClassic)

	/**
	 * Updates only the wrapped details; available is left unchanged.
	 */
	fun copyFrom(other: FareState) {
		fareClassic.copyFrom(other.fareClassic)
	}
}
