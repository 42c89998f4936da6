/*
 * Receives any View and returns without touching it or its state.
 */
package taxo.base

import android.view.View

internal object MenuItemViewInit : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
