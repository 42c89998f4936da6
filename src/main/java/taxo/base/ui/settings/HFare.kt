package taxo.base.ui.settings

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import config.AppConfig
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import taxo.base.BaseActivity
import taxo.base.BaseSingletone
import taxo.base.EFareType
import taxo.base.FareDetails
import taxo.base.UnitList
import taxo.base.addGravityDivider
import taxo.base.formatAmount
import taxo.base.formatAmountWithSuffix
import taxo.base.formatDistance
import taxo.base.formatMinutes
import taxo.base.selectLine
import taxo.base.views.VSelectLine

/**
 * Row for one fare. Tapping it opens the fare editor on that fare's index with EFareType.ANY.
 */
class HFare(private val ui: UI, private val faresInteractor: UnitList, private val config: AppConfig) :
    RecyclerView.ViewHolder(ui) {

    fun openFareEditor(fare: FareDetails) {
        (itemView.context as BaseActivity).pushFragment(FFareEditor(fare.index, EFareType.ANY, faresInteractor, config))
    }

    class UI(context: Context) : FrameLayout(context) {
        val lineView: VSelectLine

        init {
            layoutParams = LayoutParams(matchParent, wrapContent)
            lineView = selectLine(false, true) { }
            addGravityDivider(Gravity.TOP)
            addGravityDivider(Gravity.BOTTOM)
        }
    }

    fun bindFare(itemFare: FaresAdapter.FareItem) {
        val fare = itemFare.fare.fareClassic
        // The formatters get includedDistance / 1000f and includedTime / 60f, so includedDistance
        // 2500 shows through formatDistance(2.5) and includedTime 90 through formatMinutes(1.5).
        // When minimalChargeType is 1 the two parts are joined with "or", and any other type uses
        // "and".
        val cont = SpannableStringBuilder(BaseSingletone.strings.initialCharge + " ").append(formatAmount(fare.initialCharge, config))
            .append(" (")
            .append(formatDistance(fare.includedDistance / 1000f, config))
            .append(" " + (if (fare.minimalChargeType == 1) BaseSingletone.strings.orWord else BaseSingletone.strings.andWord) + ' ')
            .append(formatMinutes(fare.includedTime / 60f))
            .append(")\n")
        // A non-empty distanceSteps list replaces the flat perKm rate with one "price from
        // distance" entry per point. A null or empty list falls back to perKm.
        if (fare.distanceSteps?.isNotEmpty() == true) {
            val sb = SpannableStringBuilder()
            for (p in fare.distanceSteps!!) {
                // The comma goes only between entries, so the first entry has no leading
                // separator.
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(formatAmountWithSuffix(p.y, config, "/" + config.distanceUnit()))//Price per km
                    .append(" " + BaseSingletone.strings.fromWord() + " ").append(formatDistance(p.x, config))
            }
            cont.append(sb)
        } else {
            cont.append(formatAmountWithSuffix(fare.perKm, config, "/" + config.distanceUnit()))
        }
        // When costMethod is 0 the distance and time parts are joined with "or", and any other value
        // uses "and".
        cont.append(" " + (if (fare.costMethod == 0) BaseSingletone.strings.orWord else BaseSingletone.strings.andWord) + ' ')
        // This works like distanceSteps, but x is formatted as minutes and the fallback is perMin.
        if (fare.timeSteps?.isNotEmpty() == true) {
            val sb = SpannableStringBuilder()
            for (p in fare.timeSteps!!) {
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(formatAmountWithSuffix(p.y, config, "/" + BaseSingletone.strings.min))//Price per min
                    .append(" " + BaseSingletone.strings.fromWord() + " ").append(formatMinutes(p.x))
            }
            cont.append(sb)
        } else {
            cont.append(formatAmountWithSuffix(fare.perMin, config, "/" + BaseSingletone.strings.min))
        }
        // The minimal charge line is added only when minimalCharge is set.
        if (fare.minimalCharge != null) {
            cont.append("\n" + BaseSingletone.strings.minimalCostLabel() + " ").append(formatAmount(fare.minimalCharge!!, config))
        }

        // name must be non-null here or binding throws.
        ui.lineView.bindContent(fare.name!!, cont)
        ui.lineView.setAltIcon(fare.icon, fare.acronym)
        // The listener is set again on every bind, so a recycled row opens the fare it now shows.
        ui.lineView.setOnClickListener { openFareEditor(fare) }
    }
}
