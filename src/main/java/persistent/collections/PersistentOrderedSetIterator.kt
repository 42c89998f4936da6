package persistent.collections

import java.util.ConcurrentModificationException
import kotlinx.collections.immutable.PersistentMap

class PersistentOrderedSetIterator<E>(
    private val map: PersistentMap<E, PersistentOrderedNode>,
    private var next: Any?
) : Iterator<E> {

    private var index = 0

    /**
     * Stops by count rather than by reaching EndOfChain, so exactly size elements are returned.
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
        // Follows right links from first; after the last element, next becomes EndOfChain.
        next = node.getRight()
        return nextValue
    }
}
