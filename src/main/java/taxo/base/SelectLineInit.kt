/*
 * Accepts a VSelectLine and returns without changing anything on it.
 */
package taxo.base

import taxo.base.views.VSelectLine

internal object SelectLineInit : (VSelectLine) -> Unit {
    override fun invoke(view: VSelectLine) {
    }
}
