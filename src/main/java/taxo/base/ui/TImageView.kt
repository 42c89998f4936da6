/*
 * An icon view that takes its drawable, a single tint and its size from ThemedView attributes,
 * then forces a square measure of that size.
 */
package taxo.base.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import taxo.disp.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import app.strings.DrawableLoader
import app.strings.ThemeValues
import org.jetbrains.anko.dip

class TImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private var iconSize = 0

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ThemedView, 0, 0)

        try {
            val drawableId = a.getResourceId(R.styleable.ThemedView_themeIcon, 0)
            // A resource id of 0 means themeIcon is absent, so no drawable is set.
            if (drawableId != 0)
                setImageDrawable(DrawableLoader.loadTinted(drawableId))

            val color = ThemeValues.colorOf(a.getInteger(R.styleable.ThemedView_themeColor, 0))
            // One tint for all states, unlike the state list in TImageButton.
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))

            val fontSize = a.getInteger(R.styleable.ThemedView_themeFontSize, 0)
            val fontSizeSp = ThemeValues.textSizeOf(fontSize)

            // For example, a 20 sp size gives 30, which dip converts at a density of 3.0 to 90 px.
            iconSize = this.context.dip(fontSizeSp * 1.5f)
        } finally {
            a.recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Always square at iconSize, ignoring the measure specs.
        setMeasuredDimension(iconSize, iconSize)
    }
}
