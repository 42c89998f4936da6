package taxo.base.ui.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import config.AppConfig
import taxo.base.ItemList
import taxo.base.Dop

class DopAdapter(private val dopsInteractor: ItemList, private val config: AppConfig) : RecyclerView.Adapter<HDop>() {
    init {
        // Stable ids come from each item's id, so two items with the same id would share
        // an id.
        setHasStableIds(true)
    }

    private var dops: ArrayList<DopItem> = dopsInteractor.items.mapTo(ArrayList()) { DopItem(it) }
    class DopItem(val dop: Dop)

    /**
     * The local list and the interactor are reordered with the same indices to keep them in step.
     * Equal indices do nothing.
     */
    fun moveItem(from: Int, to: Int) {
        if (from == to) return
        dops.add(to, dops.removeAt(from))
        dopsInteractor.moveItem(from, to)
        notifyItemMoved(from, to)
    }

    override fun getItemCount() = dops.size
    override fun getItemId(position: Int) = dops[position].dop.id.toLong()
    override fun getItemViewType(position: Int): Int {
        // every item uses the single dop view type
        dops[position]
        return 0
    }

    override fun onBindViewHolder(holder: HDop, position: Int) {
        holder.bind(dops[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HDop(HDop.UI(parent.context), dopsInteractor, config)

    /**
     * Rebuilds the whole list from the interactor and redraws every row.
     */
    fun update() {
        dops = dopsInteractor.items.mapTo(ArrayList()) { DopItem(it) }
        notifyDataSetChanged()
    }
}
