/*
 * Gives a TextView the look of a rounded, outlined button and sets its text and click handler. Two
 * GradientDrawables, which stateListDrawable combines into the background, share 8dp corners and a
 * 3dp stroke. The LinearLayout params use match-parent size with weight 1 and 5dp margins on all
 * sides, so sibling buttons with the same weight split the row's space evenly.
 */
package taxo.base

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.strings.ThemeValues
import org.jetbrains.anko.dip

internal class TaximeterButtonSetup(
    private val text: CharSequence,
    private val onClickListener: (View) -> Unit
) : (TextView) -> Unit {

    override fun invoke(button: TextView) {
        button.apply {
            val rad = appContext.dip(8).toFloat()
            // setCornerRadii takes four x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so eight equal values round every corner by the same 8dp.
            val cornerRadii = floatArrayOf(rad, rad, rad, rad, rad, rad, rad, rad)
            val normal = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setCornerRadii(cornerRadii)
                setColor(ThemeValues.backgroundColor)
                setStroke(appContext.dip(3), ThemeValues.strokeColor)
            }
            // This has the same shape, corners and stroke as normal. Only the fill uses the
            // pressed color.
            val pressed = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setCornerRadii(cornerRadii)
                setColor(ThemeValues.pressedBackgroundColor)
                setStroke(appContext.dip(3), ThemeValues.strokeColor)
            }
            background = stateListDrawable(normal, pressed)
            text = this@TaximeterButtonSetup.text
            textSize = ThemeValues.scaleMedium
            setTextColor(ThemeValues.textColor)
            gravity = Gravity.CENTER
            // Padding is on the bottom only, which lifts the centered text 5dp above the true
            // center.
            setPadding(0, 0, 0, context.dip(5))
            isClickable = true
            setOnClickListener(onClickListener)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                weight = 1F
                context.dip(5)
                    .also {
                        leftMargin = it
                        rightMargin = it
                        topMargin = it
                        bottomMargin = it
                    }
            }
        }
    }

}
