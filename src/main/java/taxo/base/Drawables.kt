package taxo.base

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import app.strings.ThemeValues
import org.jetbrains.anko.dip

/**
 * A rounded rectangle in the given colours, with a 1dp outline.
 */
private fun roundedRectangle(fill: Int, outline: Int): Drawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadius = appContext.dip(10).toFloat()
    setColor(fill)
    setStroke(appContext.dip(1), outline)
}

/**
 * The card behind a dialog or a hint.
 */
fun panelBackground(): Drawable = roundedRectangle(ThemeValues.surfaceColor, ThemeValues.dividerColor)

/**
 * A work button: outlined, filled with the accent colour when [filled], and tinted while pressed.
 */
fun workButtonBackground(filled: Boolean): Drawable = stateListDrawable(
    roundedRectangle(if (filled) ThemeValues.accentTextColor else ThemeValues.backgroundColor, ThemeValues.strokeColor),
    roundedRectangle(ThemeValues.pressedBackgroundColor, ThemeValues.strokeColor)
)

/**
 * [normal], or [pressed] while the view is pressed or selected.
 */
fun stateListDrawable(normal: Drawable, pressed: Drawable): Drawable = StateListDrawable().apply {
    addState(intArrayOf(android.R.attr.state_pressed), pressed)
    addState(intArrayOf(android.R.attr.state_selected), pressed)
    addState(intArrayOf(), normal)
}

/**
 * [normal], [pressed] while the view is pressed, or [focused] while it has the focus.
 */
fun stateListDrawable(normal: Drawable, pressed: Drawable, focused: Drawable): Drawable = StateListDrawable().apply {
    addState(intArrayOf(android.R.attr.state_pressed), pressed)
    addState(intArrayOf(android.R.attr.state_focused), focused)
    addState(intArrayOf(), normal)
}
