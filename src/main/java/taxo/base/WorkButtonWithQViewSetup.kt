/*
 * Styles a TextView as a hint marker with the hint text size and color, 20dp side padding and
 * vertically centered text. A tap passes the stored hint to showHint, so the view's context must
 * be a BaseActivity.
 */
package taxo.base

import android.view.Gravity
import android.widget.TextView
import app.strings.ThemeValues
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding

internal class WorkButtonWithQViewSetup(
    private val hint: CharSequence
) : (TextView) -> Unit {

    override fun invoke(iconView: TextView) {
        iconView.apply {
            textSize = ThemeValues.hintTextSize
            setTextColor(ThemeValues.hintTextColor)
            horizontalPadding = context.dip(20)
            gravity = Gravity.CENTER_VERTICAL
            setOnClickListener { (context as BaseActivity).showHint(this@WorkButtonWithQViewSetup.hint) }
        }
    }

}
