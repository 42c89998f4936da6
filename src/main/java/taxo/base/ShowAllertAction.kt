package taxo.base

// No-op action for alerts that need no reaction
internal object ShowAllertAction : () -> Unit {

	override fun invoke() {}
}
