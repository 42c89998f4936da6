/*
 * Accepts an Int value and ignores it; calling it has no effect.
 */
package taxo.base

internal object SwitchLineInit : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
