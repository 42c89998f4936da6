/*
 * Keeps elements in insertion order on top of a persistent hash map: each element maps to a node
 * holding its left and right neighbours, and first and last name the ends of the chain. add and
 * remove leave the receiver unchanged and return a new set over the updated map, or this when
 * nothing changes. Iteration starts at first and follows right links.
 */
package persistent.collections

import kotlin.collections.AbstractSet
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf

/**
 * Insertion-ordered set: each element's node links its neighbours, and first and last hold the
 * ends (EndOfChain when empty).
 */
class PersistentOrderedSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentMap<E, PersistentOrderedNode>
) : AbstractSet<E>(), PersistentSet<E> {

    companion object {
        val EMPTY: PersistentOrderedSet<Any?> = PersistentOrderedSet(EndOfChain, EndOfChain, persistentHashMapOf())
    }

    override val size: Int get() = map.size

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentOrderedSet<E> {
        // Re-adding an element keeps it at its original position and returns the same instance.
        if (map.containsKey(element)) return this
        if (isEmpty()) {
            val newMap = map.put(element, PersistentOrderedNode())
            return PersistentOrderedSet(element, element, newMap)
        }
        val oldLastElement = last as E
        val oldLast = map.get(oldLastElement)!!
        // For a, b, adding c gives b a right link to c and gives c a left link to b, while first
        // stays a.
        var newMap = map.put(oldLastElement, oldLast.withRight(element)).put(element, PersistentOrderedNode(oldLastElement, EndOfChain))
        return PersistentOrderedSet(first, element, newMap)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentOrderedSet<E> {
        val oldNode = map.get(element)
        if (oldNode == null) return this
        var newMap = map.remove(element)
        // The left neighbour's right link skips over the removed element, possibly to EndOfChain.
        if (oldNode.hasLeft()) {
            val leftNode = newMap.get(oldNode.getLeft() as E)!!
            newMap = newMap.put(oldNode.getLeft() as E, leftNode.withRight(oldNode.getRight()))
        }
        if (oldNode.hasRight()) {
            val rightNode = newMap.get(oldNode.getRight() as E)!!
            newMap = newMap.put(oldNode.getRight() as E, rightNode.withLeft(oldNode.getLeft()))
        }
        // Removing the only element sets both ends to EndOfChain, matching EMPTY.
        val newFirst = if (oldNode.hasLeft()) first else oldNode.getRight()
        // Removing b from a, b, c keeps first a and last c, while removing c makes b the new last.
        val newLast = if (oldNode.hasRight()) last else oldNode.getLeft()
        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    override fun iterator(): Iterator<E> {
        return PersistentOrderedSetIterator(map, first)
    }
}
