/*
 * Accepts a DopIconView and performs no work on it at all.
 */
package taxo.base

import taxo.base.views.DopIconView

internal object DopIconInit : (DopIconView) -> Unit {
    override fun invoke(view: DopIconView) {
    }
}
