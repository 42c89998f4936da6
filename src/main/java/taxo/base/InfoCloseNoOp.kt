package taxo.base

/**
 * Shared stateless callback passed where an info close must do nothing.
 */
object InfoCloseNoOp : () -> Unit {
    override fun invoke() {
        // NO OP
    }
}
