package taxo.base

/**
 * Shared stateless callback passed where a dialog action must do nothing.
 */
object DialogNoOp : () -> Unit {
    override fun invoke() {
        // NO OP
    }
}
