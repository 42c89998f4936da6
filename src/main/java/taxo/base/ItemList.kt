package taxo.base

import java.util.ArrayList

interface ItemList {

	val version: Long

	val items: ArrayList<RideInfo>

	fun getItem(pos: Int): RideInfo?

	fun addItem(item: RideInfo)

	fun removeItem(item: RideInfo)

	fun moveItem(fromPos: Int, toPos: Int)

}
