/*
 * Receives a TextView and leaves it unchanged; the call returns immediately.
 */
package taxo.base

import android.widget.TextView

internal object TextViewMainInit : (TextView) -> Unit {
    override fun invoke(view: TextView) {
    }
}
