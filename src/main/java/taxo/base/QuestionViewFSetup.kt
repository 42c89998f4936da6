/*
 * Styles a TextView as a hint marker inside a FrameLayout parent, using the hint text size and
 * color, 5dp side padding and vertically centered text. It fills the parent's height, sits against
 * the right edge, and on tap passes the stored hint to the host activity's showHint.
 */
package taxo.base

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.strings.ThemeValues
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding

internal class QuestionViewFSetup(
    private val hint: CharSequence
) : (TextView) -> Unit {

    override fun invoke(iconView: TextView) {
        iconView.apply {
            textSize = ThemeValues.hintTextSize
            setTextColor(ThemeValues.hintTextColor)
            horizontalPadding = context.dip(5)
            gravity = Gravity.CENTER_VERTICAL
            // The cast requires the view's context to be a BaseActivity; any other context throws
            // ClassCastException when the view is tapped.
            setOnClickListener {
                (context as BaseActivity).showHint(this@QuestionViewFSetup.hint)
            }
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
                .apply {
                    // This is the child's placement within the FrameLayout, separate from the text
                    // gravity set above.
                    gravity = Gravity.RIGHT
                }
        }
    }
}
