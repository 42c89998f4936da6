package taxo.base.ui.settings

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DopsTouchCallback(private val list: FDopsList) : ItemTouchHelper.Callback() {

    override fun b(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    }

    override fun e(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        // The local list shadows the constructor property; when adapterOf returns null, no move
        // happens.
        val list = FDopsList.adapterOf(list)
        list?.moveItem(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun f(viewHolder: RecyclerView.ViewHolder) {
    }

}
