package taxo.base.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.strings.DrawableLoader
import app.strings.ThemeValues
import org.jetbrains.anko.dip

/**
 * The round icon of an extra or a fare, [size] dp across: its acronym when it has one, else
 * DrawableLoader's svg number [icon].
 */
class DopIconView(context: Context, icon: Int, acronym: String?, size: Float) : FrameLayout(context) {

    private val vImage = ImageView(context)
    private val vAcronym = TextView(context)

    /**
     * Setting an icon drops the acronym, so the icon shows.
     */
    var icon: Int = icon
        set(value) {
            field = value
            acronym = null
        }

    var acronym: String? = acronym
        set(value) {
            field = value
            show()
        }

    init {
        layoutParams = LayoutParams(dip(size), dip(size))
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ThemeValues.surfaceColor)
            setStroke(dip(1), ThemeValues.dividerColor)
        }
        val padding = dip(size / 5)
        vImage.setPadding(padding, padding, padding, padding)
        addView(vImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        vAcronym.gravity = Gravity.CENTER
        vAcronym.maxLines = 1
        vAcronym.setTextColor(ThemeValues.textColor)
        vAcronym.textSize = size / 3
        addView(vAcronym, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        show()
    }

    private fun show() {
        val text = acronym
        if (text.isNullOrEmpty()) {
            vImage.setImageDrawable(DrawableLoader.loadSvg(icon))
            vImage.visibility = VISIBLE
            vAcronym.visibility = GONE
        } else {
            vAcronym.text = text
            vAcronym.visibility = VISIBLE
            vImage.visibility = GONE
        }
    }
}

/**
 * A fare's icon is drawn like an extra's.
 */
typealias FareIconView = DopIconView
