/*
 * Gives a FrameLayout a rounded, bordered theme background that changes its border color with the
 * view state.
 */
package taxo.base.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.strings.ThemeValues
import org.jetbrains.anko.dip
import taxo.base.appContext
import taxo.base.stateListDrawable

class TFrameInfo (context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {
  init {
    val rad: Float = appContext.dip(3).toFloat()

    val sDefault = GradientDrawable()
    sDefault.shape = GradientDrawable.RECTANGLE
    // Eight values give an x and y radius for each corner, so all four corners are rounded by 3dp.
    sDefault.cornerRadii = floatArrayOf(rad, rad, rad, rad, rad, rad, rad, rad)
    sDefault.setColor(ThemeValues.surfaceColor())
    sDefault.setStroke(appContext.dip(2), ThemeValues.borderColor())

    val sDefaultFocused = GradientDrawable()
    sDefaultFocused.shape = GradientDrawable.RECTANGLE
    sDefaultFocused.cornerRadii = floatArrayOf(rad, rad, rad, rad, rad, rad, rad, rad)
    sDefaultFocused.setColor(ThemeValues.surfaceColor())
    // Same shape and fill as sDefault; only the 2dp border switches to the foreground color.
    sDefaultFocused.setStroke(appContext.dip(2), ThemeValues.foregroundColor())

    // sDefaultFocused is passed for both of the later states, so only the first state shows the
    // default border.
    background = stateListDrawable(sDefault, sDefaultFocused, sDefaultFocused)
  }
}
