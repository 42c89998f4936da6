/*
 * Receives a _LinearLayout and leaves it as it is, with no effects.
 */
package taxo.base

import org.jetbrains.anko._LinearLayout

internal object FragmentSaveLayoutInit : (_LinearLayout) -> Unit {
    override fun invoke(view: _LinearLayout) {
    }
}
