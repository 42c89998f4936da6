/*
 * Accepts an AppCompatTextView and returns without altering any of its properties.
 */
package taxo.base

import androidx.appcompat.widget.AppCompatTextView

internal object TextViewCompatInit : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
    }
}
