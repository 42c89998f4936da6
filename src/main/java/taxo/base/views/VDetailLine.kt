/*
 * Builds a row with a text column, header over detail, and a cost label at the right end, all
 * created once in init through the Anko DSL. bind then fills these three views and toggles header
 * and detail visibility, so one instance can be rebound with new data.
 */
package taxo.base.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import taxo.base.textViewMain
import taxo.base.textViewSecondSimple
import app.strings.ThemeValues

class VDetailLine(context: Context) : FrameLayout(context) {

    /**
     * Assigned inside init, so they are set by the time the constructor returns and bind can be
     * called.
     */
    lateinit var vHeader : TextView
    lateinit var vDetail : TextView
    lateinit var vCost : TextView

    init {
        linearLayout {
            linearLayout {
                orientation = LinearLayout.VERTICAL

                vHeader = textViewMain("") {
                    singleLine = true
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = Gravity.CENTER_VERTICAL
                }

                // Unlike the header, the detail is not single-line and can wrap onto several
                // lines.
                vDetail = textViewSecondSimple("").lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.lparams {
                width = matchParent
                height = wrapContent
                gravity = Gravity.CENTER_VERTICAL
                // The weight gives this column the width left over after the wrap-content cost
                // label, keeping the cost at the end of the row.
                weight = 1F
            }

            // Single-line so the cost never wraps; it takes only the width its text needs.
            vCost = textView {
                singleLine = true
                textSize = ThemeValues.scaleSmall
                textColor = ThemeValues.textColorMuted
            }.lparams {
                width = wrapContent
                height = wrapContent
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    /**
     * A null header or detail hides that line with GONE so the column collapses. A non-null value
     * sets VISIBLE again, which is needed when the view is rebound after a null. The cost is always
     * shown.
     */
    fun bind(header: CharSequence?, detail: String?, cost: CharSequence) {
        if (header == null) {
            vHeader.visibility = View.GONE
        } else {
            vHeader.visibility = View.VISIBLE
            vHeader.text = header
        }

        if (detail == null) {
            vDetail.visibility = View.GONE
        } else {
            vDetail.visibility = View.VISIBLE
            vDetail.text = detail
        }

        vCost.text = cost
    }
}
