/*
 * Shows one Dop as a selectable row whose second line depends on its status, and opens FDopEditor
 * for it when tapped. UI builds the row and its dividers once per holder. bind then overwrites the
 * text, icon and click handler for each item, so a recycled holder keeps nothing from its last
 * entry.
 */
package taxo.base.ui.settings

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import config.AppConfig
import taxo.base.BaseActivity
import taxo.base.BaseSingletone
import taxo.base.ItemList
import taxo.base.Dop
import taxo.base.addGravityDivider
import taxo.base.formatAmount
import taxo.base.selectLine
import taxo.base.trimFloat
import taxo.base.views.VSelectLine

class HDop(
    private val ui: UI,
    private val dopsInteractor: ItemList,
    private val config: AppConfig
) : RecyclerView.ViewHolder(ui) {
    /**
     * A full-width row as tall as its content.
     */
    class UI(context: Context): FrameLayout(context) {
        val line: VSelectLine
        init {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            line = selectLine(true) {}
            addGravityDivider(Gravity.TOP)
            addGravityDivider(Gravity.BOTTOM)
        }
    }

    fun bind(item: DopAdapter.DopItem) {
        val dop = item.dop
        // The content is chosen by status. With status 1, distanceMultiplier null and
        // timeMultiplier 2f, it reads mulDistHint, " x", trimFloat(1f), ", ", mulTimeHint, " x",
        // trimFloat(2f).
        ui.line.run {
            // The name is the header.
            bindContent(dop.name,
                when(dop.status) {
                    // Status 0 shows only the cost, formatted with the app config.
                    0 -> SpannableStringBuilder(formatAmount(dop.cost, config))
                    // A null or zero multiplier is shown as x1, so an unset multiplier reads "x1", not
                    // "x0".
                    1 -> SpannableStringBuilder(BaseSingletone.strings.mulDistHint + " x${
                        trimFloat((dop.distanceMultiplier ?: 0f)
                        .let {
                            if (it == 0f)
                                1f
                            else it
                        })}, "
                            + "${BaseSingletone.strings.mulTimeHint} x${
                        trimFloat((dop.timeMultiplier ?: 0f)
                            .let {
                                if (it == 0f)
                                    1f
                                else it
                            }
                            )}")
                    // Status 2 passes an empty builder, while any other status passes null; how
                    // each looks is up to bindContent.
                    2 -> SpannableStringBuilder("")
                    else -> null
                }
            )
            setIcon(dop.icon, dop.acronym)
            // Set on every bind so a recycled row opens the Dop it now shows.
            setOnClickListener { onDopClick(dop) }
        }
    }

    /**
     * The row's context must be a BaseActivity, or the cast throws ClassCastException. The editor
     * gets the Dop's id, the same config and the same item list.
     */
    private fun onDopClick(dop: Dop) {
        (ui.context as BaseActivity).pushFragment(
            FDopEditor(
                dop.id,
                config,
                dopsInteractor
            )
        )
    }
}
