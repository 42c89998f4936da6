/*
 * Takes an Anko _FrameLayout and returns without modifying any of its properties.
 */
package taxo.base

import org.jetbrains.anko._FrameLayout

internal object FragmentActionLayoutInit : (_FrameLayout) -> Unit {
    override fun invoke(view: _FrameLayout) {
    }
}
