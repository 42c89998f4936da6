/*
 * Builds the ride's detail section from top to bottom. The order is start and finish, an optional
 * track link, the duration with per-tariff time lines, the distance with per-tariff distance
 * lines, the charge breakdown, the total and a comment field. Most rows are detail lines bound by
 * the small LineLambda classes. Each of those reads from rideFragment.ride when it is bound. As
 * side effects, it puts the sum input (or null) into vSumm and the comment input into vComment,
 * which SaveClickLambda reads later.
 */
package taxo.base.ui.statistic

import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan


import com.google.android.material.textfield.TextInputLayout

import kotlin.jvm.internal.Ref


import org.jetbrains.anko._LinearLayout

import taxo.base.BaseSingletone
import taxo.base.addDivider
import taxo.base.detailLine
import taxo.base.formatDayMonth
import taxo.base.formatPlainAmount
import taxo.base.formatTime
import taxo.base.setTextValue
import taxo.base.singleLineText
import taxo.base.textInputLayout
import taxo.base.textViewSecondSimple
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding

class RideInfoLambda(
  private val rideFragment: RideFragment,
  private val vSumm: Ref.ObjectRef<TextInputLayout?>,
  private val vComment: Ref.ObjectRef<TextInputLayout?>) : (_LinearLayout) -> Unit {

  override fun invoke(linearLayout: _LinearLayout) {
    linearLayout.horizontalPadding = linearLayout.context.dip(10)

    // startDM also goes to FinishLineLambda, so the finish line leaves out its date when both
    // day-month strings match.
    val startDM = formatDayMonth(rideFragment.ride.startTime)
    val startHM = formatTime(rideFragment.ride.startTime)
    detailLine(linearLayout, StartLineLambda(rideFragment, startDM, startHM))

    val finishDM = formatDayMonth(rideFragment.ride.finishTime)
    val finishHM = formatTime(rideFragment.ride.finishTime)
    detailLine(linearLayout, FinishLineLambda(rideFragment, startDM, finishDM, finishHM))

    // The track link needs more than two points in shortTrack; TrackMapLambda relies on shortTrack
    // being non-null.
    if (rideFragment.ride.shortTrack != null && rideFragment.ride.shortTrack!!.size > 2) {
      singleLineText(linearLayout, BaseSingletone.strings.trackLabel, TrackMapLambda(rideFragment))
    }

    detailLine(linearLayout, DurationLineLambda(rideFragment))

    // Each transcript entry gives one line: the quoted tariff name, its time, a dash and the time
    // cost. transcript must be non-null, or !! throws.
    rideFragment.ride
      .transcript!!
      .forEach {
        textViewSecondSimple(linearLayout, SpannableStringBuilder("\"" + it.tariffName + "\" ")
          .append(it.time).append(" - ")
          .append(formatPlainAmount(it.timeCost, rideFragment.config)))
      }

    detailLine(linearLayout, DistLineLambda(rideFragment))

    rideFragment.ride
      .transcript!!
      .forEach {
        val distString = SpannableStringBuilder(it.dist)
        // The span covers exactly the space plus the unit. For dist "12.3" and unit "km", start is
        // 4 and the end is 4 + 2 + 1 = 7, shown at 0.7 size.
        val start = distString.length
        distString.append(" " + rideFragment.config.distanceUnit())
        distString.setSpan(RelativeSizeSpan(0.7f), start,
          start + rideFragment.config.distanceUnit().length + 1, 0)
        textViewSecondSimple(linearLayout, SpannableStringBuilder("\"" + it.tariffName + "\" ")
          .append(distString).append(" - ")
          .append(formatPlainAmount(it.distCost, rideFragment.config)))
      }

    addDivider(linearLayout)

    // Each charge line below appears only if its ride value is non-null, in this on-screen order.
    if (rideFragment.ride.minimalCost != null) {
      detailLine(linearLayout, MinimalCostLineLambda(
        rideFragment.ride.minimalCost!!, rideFragment))
    }

    if (rideFragment.ride.minimalka != null) {
      detailLine(linearLayout, MinimalkaLineLambda(
        rideFragment.ride.minimalka!!, rideFragment))
    }

    if (rideFragment.ride.forTime != null) {
      detailLine(linearLayout, ForTimeLineLambda(
        rideFragment.ride.forTime!!, rideFragment))
    }

    if (rideFragment.ride.forDist != null) {
      detailLine(linearLayout, ForDistLineLambda(
        rideFragment.ride.forDist!!, rideFragment))
    }

    if (rideFragment.ride.forIdle != null) {
      detailLine(linearLayout, ForIdleLineLambda(
        rideFragment.ride.forIdle!!, rideFragment))
    }

    // A null dops list adds no extra-charge lines.
    rideFragment.ride
      .dops?.forEach {
        detailLine(linearLayout, DopLineLambda(it, rideFragment))
      }

    addDivider(linearLayout)

    // The title starts as the cost label. SumLineLambda reads it through the Ref when it binds.
    val sumTitle = Ref.ObjectRef<String>()
    sumTitle.element = BaseSingletone.strings.cost()

    // Income counts as changed when income minus originalIncome, as a float, is non-zero. For
    // example, 500 against 450 gives 50, so the title becomes sum and the original cost is shown
    // above it.
    if (rideFragment.ride.income != null &&
      rideFragment.ride.income!!.subtract(rideFragment.ride.originalIncome).toFloat() != 0f) {
      sumTitle.element = BaseSingletone.strings.sum
      detailLine(linearLayout, OriginalIncomeLineLambda(rideFragment))
      addDivider(linearLayout)
    }

    // Only an editable ride gets a sum field; otherwise vSumm stays null and SaveClickLambda skips
    // the sum.
    vSumm.element = if (rideFragment.editable) {
      // Editable rides get a decimal input filled with income, or with originalIncome if income is
      // unset.
      val sumLayout = textInputLayout(linearLayout, sumTitle.element,
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, 6)
      setTextValue(sumLayout, (rideFragment.ride.income ?: rideFragment.ride.originalIncome).toString())
      sumLayout
    } else {
      // Read-only rides show the same value as a money line.
      detailLine(linearLayout, SumLineLambda(sumTitle, rideFragment))
      null
    }

    addDivider(linearLayout)

    // The comment field is made for every ride, editable or not, and a null comment shows as empty
    // text.
    val commentLayout = textInputLayout(linearLayout, BaseSingletone.strings.commentLabel)
    setTextValue(commentLayout, rideFragment.ride.comment ?: "")
    vComment.element = commentLayout
  }

}
