package taxo.base

import android.widget.TextView
import androidx.activity.s_2
import app.strings.ThemeValues

internal class FragmentActionLayoutClick(
    private val actionListener: () -> Unit
) : (TextView) -> Unit {

    /**
     * Applies theme text size and color and equal padding on all sides. Every tap runs
     * actionListener.
     */
    override fun invoke(iconView: TextView) {
        iconView.apply {
            textSize = ThemeValues.scaleMedium
            setTextColor(ThemeValues.textColor)
            val itemPadding = s_2.Q(context, 10)
            setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
            // Replaces any click listener the view already had.
            setOnClickListener { actionListener() }
        }
    }

}
