package persistent.collections

import v.b_2

// Links of an element to its neighbours; b_2.a marks a missing neighbour.
class PersistentOrderedNode(
    private val left: Any?,
    private val right: Any?
) {
    /**
     * A lone element, with no left or right neighbour.
     */
    constructor() : this(b_2.a, b_2.a)

    fun hasRight() = right != b_2.a

    fun hasLeft() = left != b_2.a

    fun getRight() = right

    fun getLeft() = left

    /**
     * withRight and withLeft return new nodes and never change this one.
     */
    fun withRight(element: Any?) = PersistentOrderedNode(left, element)

    fun withLeft(element: Any?) = PersistentOrderedNode(element, right)
}
