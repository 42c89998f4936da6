/*
 * A shared callback that does nothing when invoked and returns Unit.
 */
package taxo.base

object AlertNoOp : () -> Unit {
    override fun invoke() = Unit
}
