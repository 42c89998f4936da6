/*
 * Builds a selectable list row with an optional leading icon, a header over detail column, a cost
 * label and a trailing action glyph, all laid out once in init. Which leading icon exists is fixed
 * by the constructor flags; setIcon and setAltIcon later change its glyph or acronym, and
 * bindContent fills the text and resets visibility and selection. The background is passed to
 * stateListDrawable, built from a transparent and a surface-colored drawable.
 */
package taxo.base.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import taxo.base.dopIcon
import taxo.base.fareIcon
import taxo.base.iconView
import app.strings.ThemeValues
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import taxo.base.stateListDrawable

class VSelectLine(
    context: Context,
    hasDopIcon : Boolean,
    hasFareIcon : Boolean
) : FrameLayout(context) {

    /**
     * All four are assigned in init, so they can be used as soon as the row is constructed.
     */
    lateinit var vHeader: TextView
    lateinit var vDetail: TextView
    lateinit var vCost: TextView
    lateinit var vAction: TextView
    /**
     * Set only when hasDopIcon was passed. vFareIcon only when hasFareIcon was passed and
     * hasDopIcon was not, so at most one is non-null.
     */
    private var vDopIcon: DopIconView? = null
    private var vFareIcon: FareIconView? = null

    init {
        linearLayout {
            backgroundDrawable = stateListDrawable(
                ColorDrawable().apply {
                    color = Color.TRANSPARENT
                },
                ColorDrawable().apply {
                    color = ThemeValues.surfaceColor
                }
            )

            // hasDopIcon wins when both flags are set. Each icon starts with icon 0 and no acronym
            // until setIcon or setAltIcon is called. Without any icon, 10dp of left padding keeps
            // the text off the row's edge.
            if (hasDopIcon) {
                vDopIcon = dopIcon(0, null).lparams {
                    gravity = Gravity.CENTER_VERTICAL
                }
            } else if (hasFareIcon) {
                vFareIcon = fareIcon(0, null).lparams {
                    gravity = Gravity.CENTER_VERTICAL
                }
            } else {
                setPadding(this.context.dip(10), 0, 0, 0)
            }

            linearLayout {
                orientation = LinearLayout.VERTICAL
                // The header is single-line, while the detail below it may wrap.
                vHeader = textView {
                    singleLine = true
                    textSize = ThemeValues.scaleTiny
                    textColor = ThemeValues.textColorPrimary
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = Gravity.CENTER_VERTICAL
                }
                vDetail = textView {
                    textSize = ThemeValues.scaleMini
                    textColor = ThemeValues.iconColor
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.lparams {
                width = matchParent
                height = wrapContent
                // Weight 1 lets the text column take the width that the cost label and action
                // glyph leave free.
                weight = 1F
                gravity = Gravity.CENTER_VERTICAL
            }

            vCost = textView {
                singleLine = true
                textSize = ThemeValues.scaleSmall
                textColor = ThemeValues.textColorMuted
            }.lparams {
                width = wrapContent
                height = wrapContent
                gravity = Gravity.CENTER_VERTICAL
            }

            // The action view fills the row's height and centres its glyph vertically, with 10dp
            // of padding on each side.
            vAction = iconView("\uE627") {
                textSize = ThemeValues.scaleTiny
                textColor = ThemeValues.iconColor
                horizontalPadding = this.context.dip(10)
                gravity = Gravity.CENTER_VERTICAL
            }.lparams {
                width = wrapContent
                height = matchParent
            }
        }
    }

    /**
     * acronym takes precedence over icon. This does nothing unless the line was built with
     * hasDopIcon.
     */
    fun setIcon(icon: Int, acronym: String?) {
        if (acronym != null) {
            vDopIcon?.acronym = acronym
        } else {
            vDopIcon?.icon = icon
        }
    }

    /**
     * acronym takes precedence over icon. This does nothing unless the line was built with
     * hasFareIcon and without hasDopIcon.
     */
    fun setAltIcon(icon: Int, acronym: String?) {
        if (acronym != null) {
            vFareIcon?.acronym = acronym
        } else {
            vFareIcon?.icon = icon
        }
    }

    /**
     * vHeader stays visible even for a null header, unlike vDetail. vCost and vAction are hidden
     * and isSelected is reset on every call, so state from an earlier use does not carry over.
     */
    fun bindContent(
        header: String?,
        detail: SpannableStringBuilder?
    ) {
        // A null header only clears the text; the view keeps its place in the column.
        vHeader.text = header

        if (detail == null) {
            vDetail.visibility = View.GONE
        } else {
            vDetail.visibility = View.VISIBLE
            vDetail.text = detail
        }

        // Nothing in this class shows vCost or vAction again or sets vCost's text, so a caller
        // that wants them must set text and visibility after bindContent; setting visibility
        // before would be undone here.
        vCost.visibility = View.GONE
        vAction.visibility = View.GONE

        // setSelected on a ViewGroup is passed down to its children, so the inner row carrying the
        // state-list background also drops its selected state.
        isSelected = false
    }
}
