/*
 * Builds the long-press dialog for one shift row. Its delete entry asks StatRepository to delete
 * the shift keyed by its start time. On success it removes that row from FStatMonth's list and
 * marks the result changed.
 */
package taxo.base.ui.statistic

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import taxo.base.BaseSingletone
import taxo.base.singleLineText

class ShiftDeleteDialogContent(private val month: FStatMonth, private val shiftId: Long, private val itemView: View): (LinearLayout) -> Unit {

    override fun invoke(container: LinearLayout) {

        container.linearLayout {
            singleLineText(BaseSingletone.strings.delete) {
                month.statistic.deleteShift(shiftId).subscribe({
                    month.vList.removeView(itemView)
                    month.setResultChanged()
                }, { })
                // The dialog closes at once, without waiting for the delete to finish, and delete
                // errors are ignored.
                month.hideDialog()
            }.lparams(width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.WRAP_CONTENT, weight = 1F) {
                setMargins(0, 0, context.dip(4), 0)
            }
        }

    }

}
