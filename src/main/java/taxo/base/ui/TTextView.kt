/*
 * A TextView that reads the themeColor and themeFontSize keys at inflation and applies the values
 * that ThemeValues maps them to.
 */
package taxo.base.ui

import android.content.Context
import android.util.AttributeSet
import taxo.disp.R
import androidx.appcompat.widget.AppCompatTextView
import app.strings.ThemeValues

class TTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    init {
        // themeColor sets the color and themeFontSize the size, each defaulting to 0 when unset.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ThemedView, 0, 0)

        try {
            setTextColor(ThemeValues.colorOf(a.getInteger(R.styleable.ThemedView_themeColor, 0)))
            val fontSize = a.getInteger(R.styleable.ThemedView_themeFontSize, 0)
            textSize = ThemeValues.textSizeOf(fontSize)
        } finally {
            // Recycling in finally frees the TypedArray even when a lookup fails.
            a.recycle()
        }
    }
}
