/*
 * A square icon view whose tint follows its press, focus and selection state, and whose size is
 * scaled from the themeFontSize key rather than taken from layout params.
 */
package taxo.base.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import taxo.disp.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import app.strings.ThemeValues
import org.jetbrains.anko.dip

class TImageButton(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private var buttonSize = 0

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ThemedView, 0, 0)

        try {
            // ColorStateList takes the first row that matches. The first row holds only when the
            // view is not focused, not pressed and not selected, so every other case falls to a
            // highlight row.
            val states = arrayOf(
                    intArrayOf(-android.R.attr.state_focused, -android.R.attr.state_pressed, -android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_selected)
            )

            val colors = intArrayOf(ThemeValues.foregroundColor(), ThemeValues.highlightColor(), ThemeValues.highlightColor(), ThemeValues.highlightColor())

            ImageViewCompat.setImageTintList(this, ColorStateList(states, colors))

            // themeColor is not read here; the tint comes from the state list above.
            val fontSize = a.getInteger(R.styleable.ThemedView_themeFontSize, 0)
            val fontSizeSp = ThemeValues.textSizeOf(fontSize)

            // For example, a 16 sp size gives 24, which dip converts at a density of 2.0 to 48 px.
            buttonSize = this.context.dip(fontSizeSp * 1.5f)
        } finally {
            a.recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Overrides whatever super measured, so the view is always buttonSize square whatever the
        // parent allows.
        setMeasuredDimension(buttonSize, buttonSize)
    }
}
