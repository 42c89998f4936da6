/*
 * A FrameLayout that pushes its content below the toolbar and paints the theme background.
 */
package taxo.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.strings.ThemeValues
import taxo.base.BaseActivity

// top padding is taken from the hosting activity
class TFragmentLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        // The cast throws ClassCastException unless the view is inflated with a BaseActivity as
        // its context.
        val topPadding = (context as BaseActivity).toolbarHeight
        setPadding(0, topPadding, 0, 0)
        setBackgroundColor(ThemeValues.backgroundColor())
    }
}
