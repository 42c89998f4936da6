package taxo.base

// No-op action for alerts that need no reaction
internal object ShowAlertAction : () -> Unit {

	override fun invoke() {}
}
