package taxo.base

// Lets every event through
internal object RxBusSubscribeFilter : (Any) -> Boolean {

	override fun invoke(it: Any): Boolean = true
}
