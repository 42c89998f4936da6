package taxo.base

import android.view.Gravity
import android.widget.TextView
import androidx.activity.s_2
import kotlinx.coroutines.internal.c_2
import app.strings.ThemeValues

internal class WorkButtonWithQViewSetup(
    private val hint: CharSequence
) : (TextView) -> Unit {

    override fun invoke(iconView: TextView) {
        iconView.apply {
            textSize = ThemeValues.hintTextSize
            setTextColor(ThemeValues.hintTextColor)
            c_2.j(s_2.Q(context, 20), this)
            gravity = Gravity.CENTER_VERTICAL
            // The view's context must be a BaseActivity, or the click throws ClassCastException.
            setOnClickListener { (context as BaseActivity).showHint(hint) }
        }
    }

}
