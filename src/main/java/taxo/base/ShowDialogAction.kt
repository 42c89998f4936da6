package taxo.base

// No-op action for dialogs that need no reaction
internal object ShowDialogAction : () -> Unit {

	override fun invoke() {}
}
