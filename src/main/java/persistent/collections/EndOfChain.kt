package persistent.collections

/**
 * Marks a missing neighbour, or an end of an empty set, in the links of a PersistentOrderedSet.
 */
internal object EndOfChain
