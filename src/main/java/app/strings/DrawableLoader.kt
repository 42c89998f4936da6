/*
 * Loads vector drawables from the app's resources and tints each one with ThemeValues.colorK
 * before returning it. Two fixed tables map small indices to drawable resources, and an
 * out-of-range index falls back to each table's first entry. loadTinted takes a resource id
 * directly. Resources come from appContext, so callers pass no context.
 */
package app.strings

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat


import taxo.disp.R
import taxo.base.appContext

object DrawableLoader {
    /**
     * An index selects an entry by position, so reordering these entries changes which drawable
     * every index loads.
     */
    private val svgIds = arrayOf(
        R.drawable.svg01, R.drawable.svg02, R.drawable.svg03, R.drawable.svg04, R.drawable.svg05,
        R.drawable.svg06, R.drawable.svg07, R.drawable.svg08, R.drawable.svg09, R.drawable.svg10,
        R.drawable.svg11, R.drawable.svg12, R.drawable.svg13, R.drawable.svg14, R.drawable.svg15,
        R.drawable.svg16, R.drawable.svg17, R.drawable.svg18, R.drawable.svg19, R.drawable.svg20,
        R.drawable.svg21, R.drawable.svg22, R.drawable.svg23, R.drawable.svg24, R.drawable.svg25,
        R.drawable.svg26, R.drawable.svg27, R.drawable.svg28, R.drawable.svg29, R.drawable.svg30,
        R.drawable.svg31, R.drawable.svg32, R.drawable.svg33, R.drawable.svg34, R.drawable.svg35,
        R.drawable.svg36, R.drawable.svg37, R.drawable.svg38, R.drawable.svg39, R.drawable.svg40,
        R.drawable.svg41, R.drawable.svg42
    )

    private val imageIds = arrayOf(
        R.drawable.image01, R.drawable.image02, R.drawable.number0, R.drawable.number1,
        R.drawable.number2, R.drawable.number3, R.drawable.number4, R.drawable.number5,
        R.drawable.number6, R.drawable.number7, R.drawable.number8, R.drawable.number9,
        R.drawable.number10
    )

    fun loadSvg(index: Int): VectorDrawableCompat {
        // For example, index 42 or -1 is outside 0–41, so it loads svgIds[0] instead of throwing.
        val id = if (index >= 0 && index < svgIds.size) svgIds[index] else svgIds[0]
        val drawable = VectorDrawableCompat.create(
            appContext.resources,
            id,
            null
        )
        drawable?.setTint(ThemeValues.colorK())
        // If create returns null, the tint is skipped and !! throws NullPointerException, so null
        // is never returned.
        return drawable!!
    }

    fun loadImage(index: Int): VectorDrawableCompat {
        val id = if (index >= 0 && index < imageIds.size) imageIds[index] else imageIds[0]
        val drawable = VectorDrawableCompat.create(
            appContext.resources,
            id,
            null
        )
        drawable?.setTint(ThemeValues.colorK())
        return drawable!!
    }

    /**
     * There is no range check or fallback here; the caller's id goes straight to create.
     */
    fun loadTinted(drawableId: Int): VectorDrawableCompat {
        val drawable = VectorDrawableCompat.create(
            appContext.resources,
            drawableId,
            null
        )
        drawable?.setTint(ThemeValues.colorK())
        return drawable!!
    }
}
