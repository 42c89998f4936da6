package taxo.base

/**
 * Shared stateless callback passed where a yes/no answer needs no action.
 */
object YesNoNoOp : () -> Unit {
    override fun invoke() {
        // NO OP
    }
}
