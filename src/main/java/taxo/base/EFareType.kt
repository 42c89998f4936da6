package taxo.base

/**
 * The kind of a new fare: priced by distance and time, by time only or by distance only.
 */
enum class EFareType {
	ANY,
	BY_TIME,
	BY_DISTANCE
}
