/*
 * Lets the user reorder FDopsList rows by vertical drag. ItemTouchHelper asks this callback which
 * directions are allowed, then passes each drag step to the list's adapter, found through
 * FDopsList.adapterOf.
 */
package taxo.base.ui.settings

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DopsTouchCallback(private val list: FDopsList) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only up and down drags are allowed, and the swipe flags are zero, so ItemTouchHelper
        // never swipes a row.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // When adapterOf returns null, no move happens.
        val adapter = FDopsList.adapterOf(list)
        adapter?.moveItem(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

}
