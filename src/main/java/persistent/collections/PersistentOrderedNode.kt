package persistent.collections

// Links of an element to its neighbours; EndOfChain marks a missing neighbour.
class PersistentOrderedNode(
    private val left: Any?,
    private val right: Any?
) {
    /**
     * A lone element, with no left or right neighbour.
     */
    constructor() : this(EndOfChain, EndOfChain)

    fun hasRight() = right != EndOfChain

    fun hasLeft() = left != EndOfChain

    fun getRight() = right

    fun getLeft() = left

    /**
     * withRight and withLeft return new nodes and never change this one.
     */
    fun withRight(element: Any?) = PersistentOrderedNode(left, element)

    fun withLeft(element: Any?) = PersistentOrderedNode(element, right)
}
