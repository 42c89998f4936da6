/*
 * Declares an empty class with no members, state or constructor parameters.
 */
package taxo.disp

class EmptyHolder
