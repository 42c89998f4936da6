package persistent.collections

import kotlin.collections.g_2
import r.f_2
import s.c_2
import v.b_2

/**
 * Insertion-ordered set: each element's node links its neighbours, and first and last hold the
 * ends (b_2.a when empty).
 */
class PersistentOrderedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: c_2<E, PersistentOrderedNode>
) : g_2<E>(), f_2<E> {

    companion object {
        val EMPTY: PersistentOrderedSet<Any?> = PersistentOrderedSet(b_2.a, b_2.a, c_2.e())
    }

    override val size: Int get() = map.c()

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentOrderedSet<E> {
        // Re-adding keeps the element's original position and returns this set.
        if (map.containsKey(element)) return this
        if (isEmpty()) {
            val newMap = map.h(element, PersistentOrderedNode())
            return PersistentOrderedSet(element, element, newMap)
        }
        // Appends at the tail. For example, {a, b} + c links b to c and c back to b, and last
        // becomes c.
        val oldLastElement = last as E
        val oldLast = map.get(oldLastElement)!!
        var newMap = map.h(oldLastElement, oldLast.withRight(element)).h(element, PersistentOrderedNode(oldLastElement, b_2.a))
        return PersistentOrderedSet(first, element, newMap)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentOrderedSet<E> {
        val oldNode = map.get(element)
        if (oldNode == null) return this
        // Relinks the neighbours around the removed element; an end moves only if that element was
        // first or last.
        var newMap = map.i(element)
        if (oldNode.hasLeft()) {
            val leftNode = newMap.get(oldNode.getLeft() as E)!!
            newMap = newMap.h(oldNode.getLeft() as E, leftNode.withRight(oldNode.getRight()))
        }
        if (oldNode.hasRight()) {
            val rightNode = newMap.get(oldNode.getRight() as E)!!
            newMap = newMap.h(oldNode.getRight() as E, rightNode.withLeft(oldNode.getLeft()))
        }
        // Removing the only element sets both ends to b_2.a, matching EMPTY.
        val newFirst = if (oldNode.hasLeft()) first else oldNode.getRight()
        val newLast = if (oldNode.hasRight()) last else oldNode.getLeft()
        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    override fun iterator(): Iterator<E> {
        return PersistentOrderedSetIterator(map, first)
    }
}
