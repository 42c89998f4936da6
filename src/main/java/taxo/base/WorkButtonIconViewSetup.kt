package taxo.base

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.s_2
import kotlin.reflect.p_2
import kotlinx.coroutines.internal.c_2
import app.strings.ThemeValues

internal class WorkButtonIconViewSetup(
    private val width: Int,
    private val onClickListener: (View) -> Unit,
    private val rightMargin: Int,
    private val gravity: Int
) : (TextView) -> Unit {

    /**
     * The constructor's width, rightMargin and gravity clash with view or layout-param members, so
     * they are read through this@WorkButtonIconViewSetup.
     */
    override fun invoke(iconView: TextView) {
        iconView.apply {
            background = p_2.W(false)
            setTextColor(ThemeValues.textColor)
            textSize = ThemeValues.scaleTiny
            c_2.k(s_2.Q(context, 10), this)
            c_2.j(s_2.Q(context, 10), this)
            // Text stays on one line, and overflow is cut with an ellipsis at the end.
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            includeFontPadding = false
            // width is passed in unchanged, while rightMargin goes through s_2.Q like the other
            // margins.
            layoutParams = LinearLayout.LayoutParams(
                this@WorkButtonIconViewSetup.width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    setMargins(
                        0,
                        s_2.Q(context, 3),
                        s_2.Q(context, this@WorkButtonIconViewSetup.rightMargin),
                        s_2.Q(context, 3)
                    )
                    // This sets the layout gravity within the parent, separate from the text
                    // gravity set above.
                    gravity = this@WorkButtonIconViewSetup.gravity
                }

            setOnClickListener(onClickListener)
        }
    }

}
