/*
 * Styles a TextView as a toolbar icon: 5dp padding on every side, vertically centered text,
 * wrap-content width with full parent height in a LinearLayout, theme text color and tiny text
 * size.
 */
package taxo.base

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.strings.ThemeValues
import org.jetbrains.anko.dip

internal class IconToolbarViewSetup(
    private val init: TextView.() -> Unit
) : (TextView) -> Unit {

    override operator fun invoke(iconView: TextView) {
        iconView.apply {
            val itemPadding = context.dip(5)
            setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setTextColor(ThemeValues.textColor)
            textSize = ThemeValues.scaleTiny

            // The caller's block runs last, so anything it sets, such as padding, text size or
            // layout params, replaces the defaults applied above.
            init()
        }
    }

}
