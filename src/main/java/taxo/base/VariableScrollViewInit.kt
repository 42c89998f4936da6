/*
 * Accepts a LinearLayout and returns without adding children or changing it.
 */
package taxo.base

import android.widget.LinearLayout

internal object VariableScrollViewInit : (LinearLayout) -> Unit {
    override fun invoke(view: LinearLayout) {
    }
}
