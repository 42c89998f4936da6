package taxo.base.ui.settings

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class FareTouchCallback(private val list: FFareList) : ItemTouchHelper.Callback() {

    override fun b(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    }

    override fun e(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        // The local list shadows the constructor property; when adapterOf returns null, no move
        // happens.
        val list = FFareList.adapterOf(list)
        list?.moveFare(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun f(viewHolder: RecyclerView.ViewHolder) {
    }

}
