/*
 * Does nothing to the FareIconView it receives; the call returns immediately.
 */
package taxo.base

import taxo.base.views.FareIconView

internal object FareIconInit : (FareIconView) -> Unit {
    override fun invoke(view: FareIconView) {
    }
}
