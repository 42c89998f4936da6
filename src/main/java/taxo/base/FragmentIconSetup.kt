/*
 * Styles a TextView as a tappable icon with the medium theme text size and the theme text color,
 * 10dp padding on all four sides, and a click that calls the given action.
 */
package taxo.base

import android.widget.TextView
import app.strings.ThemeValues
import org.jetbrains.anko.dip

internal class FragmentIconSetup(
    private val actionListener: () -> Unit
) : (TextView) -> Unit {

    override fun invoke(iconView: TextView) {
        iconView.apply {
            textSize = ThemeValues.scaleMedium
            setTextColor(ThemeValues.textColor)
            val itemPadding = context.dip(10)
            setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
            // The clicked view is dropped, because the stored action takes no arguments.
            setOnClickListener { actionListener() }
        }
    }

}
