/*
 * Styles a TextView as a single-line work button with the unpressed workButtonBackground, theme
 * text color, tiny text size and 10dp padding. It gets LinearLayout params with the caller's
 * width, wrap-content height, 3dp top and bottom margins and a dp-converted right margin. The
 * caller's gravity places the button in its parent, and the caller's listener handles clicks.
 */
package taxo.base

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.strings.ThemeValues
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

internal class WorkButtonIconViewSetup(
    private val width: Int,
    private val onClickListener: (View) -> Unit,
    private val rightMargin: Int,
    private val gravity: Int
) : (TextView) -> Unit {

    override fun invoke(iconView: TextView) {
        iconView.apply {
            background = workButtonBackground(false)
            setTextColor(ThemeValues.textColor)
            textSize = ThemeValues.scaleTiny
            verticalPadding = context.dip(10)
            horizontalPadding = context.dip(10)
            // Keeping the text to one line with an end ellipsis means long labels are cut off
            // instead of making the button taller.
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            // Inside apply this resolves to the TextView's own gravity, which centers the text.
            // The constructor's gravity field is reached only through the qualified this on the
            // layout params.
            gravity = Gravity.CENTER
            includeFontPadding = false
            // width is passed in unchanged, while rightMargin goes through dip like the other
            // margins.
            layoutParams = LinearLayout.LayoutParams(
                this@WorkButtonIconViewSetup.width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    setMargins(
                        0,
                        context.dip(3),
                        context.dip(this@WorkButtonIconViewSetup.rightMargin),
                        context.dip(3)
                    )
                    gravity = this@WorkButtonIconViewSetup.gravity
                }

            setOnClickListener(onClickListener)
        }
    }

}
