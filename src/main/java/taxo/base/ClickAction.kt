/*
 * Click listener that runs callback with no arguments when kind is 0, and otherwise with the
 * clicked view.
 */
package taxo.base

import android.view.View

class ClickAction (val callback: Function<*>, val kind: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (callback as () -> Unit)()
            else -> (callback as (View) -> Unit)(v)
        }
    }
}
