/*
 * A single-line, centered label styled as a work button, with fixed theme text and 10dp padding.
 * Only its background varies, filled or outlined according to themeWorkFilled.
 */
package taxo.base.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import taxo.disp.R
import androidx.appcompat.widget.AppCompatTextView
import app.strings.ThemeValues
import org.jetbrains.anko.dip
import taxo.base.workButtonBackground

class TWorkButton(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
  private var filled = false

  init {
    // The attribute is read and recycled first because filled must be known before the background
    // is built below.
    val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ThemedView, 0, 0)
    try {
      // themeWorkFilled picks the filled background; false when the attribute is absent.
      filled = a.getBoolean(R.styleable.ThemedView_themeWorkFilled, false)
    } finally {
      a.recycle()
    }

    isSingleLine = true
    // A label too long for one line is cut with an ellipsis at the end rather than wrapped.
    ellipsize = TextUtils.TruncateAt.END
    gravity = Gravity.CENTER // center horizontal and vertical
    // Dropping the font padding keeps the text visually centered inside the equal padding.
    includeFontPadding = false
    setTextColor(ThemeValues.foregroundColor())
    this.textSize = ThemeValues.scaleTiny
    setBackgroundDrawable(workButtonBackground(filled))

    val leftPadding = this.context.dip(10)
    val topPadding = this.context.dip(10)
    val rightPadding = this.context.dip(10)
    val bottomPadding = this.context.dip(10)

    setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
  }
}
