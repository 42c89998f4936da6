/*
 * Builds a row with a header text and a switch, followed by a divider. The header takes the free
 * width through weight 1, leaving the switch its own width at the right. The state is an int: 1
 * starts checked and any other value starts unchecked. Each toggle reports 1 or 0 through
 * onCheckedChange, which can be reassigned after construction.
 */
package taxo.base.ui.settings

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.switch
import org.jetbrains.anko.wrapContent
import taxo.base.addDivider
import taxo.base.textViewMain
import org.jetbrains.anko.dip

class VSwitchLine (context: Context, header: String, state: Int, var onCheckedChange: (Int) -> Unit
) : _LinearLayout(context) {

    init {
        orientation = LinearLayout.VERTICAL
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            textViewMain(header) {
                val pd = context.dip(10)
                setPadding(pd, pd, pd, pd)
            }.lparams(width = matchParent, height = wrapContent, weight = 1f)
            switch {
                isChecked = state == 1
                // The listener is attached after isChecked is set, so the initial state does not
                // fire onCheckedChange.
                setOnCheckedChangeListener { _, isChecked ->
                    onCheckedChange(if (isChecked) 1 else 0)
                }
            }.lparams(width = wrapContent, height = wrapContent) {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        addDivider()
    }
}
