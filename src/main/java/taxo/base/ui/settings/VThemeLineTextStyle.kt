package taxo.base.ui.settings

import android.widget.TextView
import androidx.activity.s_2

/**
 * A reusable (TextView) -> Unit style that pads all four sides equally.
 */
object VThemeLineTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        val pd = s_2.Q(textView.context, 10)
        textView.setPadding(pd, pd, pd, pd)
    }
}
