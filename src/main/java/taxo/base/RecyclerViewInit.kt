/*
 * Leaves the given RecyclerView unchanged; no adapter, layout or styling is set.
 */
package taxo.base

import androidx.recyclerview.widget.RecyclerView

internal object RecyclerViewInit : (RecyclerView) -> Unit {
    override fun invoke(view: RecyclerView) {
    }
}
