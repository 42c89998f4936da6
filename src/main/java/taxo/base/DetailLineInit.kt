/*
 * Invoking it with a VDetailLine has no effect on that view.
 */
package taxo.base

import taxo.base.views.VDetailLine

internal object DetailLineInit : (VDetailLine) -> Unit {
    override fun invoke(view: VDetailLine) {
    }
}
