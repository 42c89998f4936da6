package taxo.base.ui

import android.content.Context
import android.util.AttributeSet
import taxo.disp.R
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.strings.ThemeValues

class TAutoCompleteTextView(context: Context, attrs: AttributeSet) : AppCompatAutoCompleteTextView(context, attrs) {
    init {
        // themeColor is the color key and themeFontSize the font-size key, both 0 when the
        // attribute is absent.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ThemedView, 0, 0)

        try {
            setTextColor(ThemeValues.colorOf(a.getInteger(R.styleable.ThemedView_themeColor, 0)))
            val fontSize = a.getInteger(R.styleable.ThemedView_themeFontSize, 0)
            textSize = ThemeValues.textSizeOf(fontSize)
        } finally {
            // Recycled in finally so the array is returned even if a lookup throws.
            a.recycle()
        }
    }
}
