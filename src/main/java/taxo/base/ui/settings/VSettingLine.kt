/*
 * Builds a settings row with a header, a detail line under it, a divider and an optional question
 * view when a hint is given. init runs the layout builder before initValues, so vHeader and
 * vDetail exist before initValues can fill them. refresh reruns initValues to redraw the texts,
 * for example through setHeaderDetail.
 */
package taxo.base.ui.settings

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import taxo.base.addDivider
import taxo.base.questionView
import taxo.base.textViewMain
import taxo.base.textViewSecond
import org.jetbrains.anko.dip

class VSettingLine (context: Context, private val initValues: VSettingLine.() -> Unit,
                    hint: CharSequence?, val onClickFunc: (View) -> Unit
) : FrameLayout(context) {
    lateinit var vHeader: TextView
    lateinit var vDetail: TextView
    private var layoutBuilder: VSettingLine.() -> Unit = {
        frameLayout {
            linearLayout {
                orientation = LinearLayout.VERTICAL
                vHeader = textViewMain("") {
                    setPadding(context.dip(10), 0, 0, 0)
                }
                vDetail = textViewSecond("") {
                    setPadding(context.dip(20), 0, 0, context.dip(2))
                }
                addDivider()
                // The click handler goes on the header/detail column, not on the outer frame.
                setOnClickListener(onClickFunc)
            }
            if (hint != null) {
                questionView(hint)
            }
        }
    }

    init {
        // This must come before initValues, which may touch the lateinit views.
        layoutBuilder()
        initValues()
    }
    var shownVersion = 0L

    fun refresh() {
        initValues()
    }

    fun setHeaderDetail(header: String, detail: CharSequence) {
        vHeader.text = header
        vDetail.text = detail
    }
}
