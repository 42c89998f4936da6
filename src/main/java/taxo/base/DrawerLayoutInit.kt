/*
 * Receives a DrawerLayout and returns immediately, leaving it unchanged in every way.
 */
package taxo.base

import androidx.drawerlayout.widget.DrawerLayout

internal object DrawerLayoutInit : (DrawerLayout) -> Unit {
    override fun invoke(view: DrawerLayout) {
    }
}
