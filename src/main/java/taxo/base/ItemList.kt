/*
 * Contract for a versioned, ordered list of Dop items with lookup, add, remove and reordering.
 */
package taxo.base

import java.util.ArrayList

interface ItemList {

	val version: Long

	val items: ArrayList<Dop>

	fun getItem(id: Int): Dop?

	fun addItem(item: Dop)

	fun removeItem(item: Dop)

	fun moveItem(fromPos: Int, toPos: Int)

}
