/*
 * Contract for a versioned, ordered list of FareState units with index lookup, add, remove and
 * move.
 */
package taxo.base

import java.util.ArrayList

interface UnitList {

	val version: Long

	fun getUnits(): ArrayList<FareState>

	fun getUnit(index: Int): FareState?

	fun addUnit(item: FareState)

	fun removeUnit(item: FareState)

	fun moveUnit(fromPos: Int, toPos: Int)
}
