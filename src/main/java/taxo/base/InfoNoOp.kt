package taxo.base

/**
 * Shared stateless callback passed where an info action must do nothing.
 */
object InfoNoOp : () -> Unit {
    override fun invoke() {
        // NO OP
    }
}
