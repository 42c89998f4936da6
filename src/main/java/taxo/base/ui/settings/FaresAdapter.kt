/*
 * RecyclerView adapter that shows a UnitList's fares as HFare rows. It keeps a wrapped copy of the
 * units, and moveFare reorders both that copy and the UnitList so they stay in one order. update
 * rebuilds the copy after outside changes.
 */
package taxo.base.ui.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import config.AppConfig
import taxo.base.FareState
import taxo.base.UnitList
import java.util.ArrayList

class FaresAdapter(private val faresInteractor: UnitList, private val config: AppConfig): RecyclerView.Adapter<HFare>() {

    class FareItem(val fare: FareState)

    init {
        setHasStableIds(true)
    }

    private var fares = faresInteractor.getUnits().map { FareItem(it) } as ArrayList<FareItem>

    fun moveFare(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) return
        // removeAt followed by add moves one item: moving from 0 to 2 turns [a,b,c] into [b,c,a],
        // the same shift that notifyItemMoved reports.
        fares.add(toPosition, fares.removeAt(fromPosition))
        faresInteractor.moveUnit(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemCount(): Int {
        return fares.size
    }

    /**
     * Stable ids come from each fare's index, so two fares with the same index would confuse
     * RecyclerView.
     */
    override fun getItemId(position: Int): Long {
        return fares[position].fare.index.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        fares[position]
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HFare {
        return HFare(HFare.UI(parent.context), faresInteractor, config)
    }

    override fun onBindViewHolder(holder: HFare, position: Int) {
        holder.bindFare(fares[position])
    }

    fun update() {
        fares = faresInteractor.getUnits().map { FareItem(it) } as ArrayList<FareItem>
        notifyDataSetChanged()
    }

}
