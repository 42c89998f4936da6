package persistent.collections

import java.util.ConcurrentModificationException
import s.c_2

class PersistentOrderedSetIterator<E>(
    map: c_2<E, PersistentOrderedNode>,
    private var next: Any?
) : Iterator<E> {

    private val map: Map<E, PersistentOrderedNode> = map

    private var index = 0

    /**
     * Stops by count rather than by reaching b_2.a, so exactly size elements are returned.
     */
    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val nextValue = next as E
        index++
        val node = map.get(nextValue) ?: throw ConcurrentModificationException(
            "Hash code of an element ($nextValue) has changed " +
                    "after it was added to the persistent set."
        )
        // Follows right links from first; after the last element, next becomes b_2.a.
        next = node.getRight()
        return nextValue
    }
}
