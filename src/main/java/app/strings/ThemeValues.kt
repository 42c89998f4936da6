/*
 * Serves the current theme colors and scaled text sizes from one shared object. Colors come from a
 * Theme palette taken from BaseSingletone settings when the object is first used and replaced
 * through setPalette; every color getter reads the palette at call time. Each size multiplies a
 * base by one of four factors chosen by the settings' scale index, which is also read on every
 * call.
 */
package app.strings

import taxo.base.BaseSingletone

object ThemeValues {
    const val ZERO = 0
    private const val PRESSED_BACKGROUND = 0x40FFE100
    private const val WIDTH_CAP = -0x5F302724
    private const val OVERLAY = -0x40000000
    private val SCALE_FACTORS = arrayOf(0.75f, 1f, 1.25f, 1.5f)

    /**
     * Evaluated once, when ThemeValues is first accessed; after that, only setPalette replaces it.
     */
    private var palette: Theme = BaseSingletone.settings().theme()

    fun colorA(): Int = palette.colorA
    fun colorB(): Int = palette.colorB
    fun colorC(): Int = palette.colorC
    fun colorD(): Int = palette.colorD
    fun colorE(): Int = palette.colorE
    fun pressedBackground(): Int = PRESSED_BACKGROUND
    fun widthCap(): Int = WIDTH_CAP
    fun overlay(): Int = OVERLAY

    fun colorI(): Int = palette.colorI
    fun colorJ(): Int = palette.colorJ
    fun colorK(): Int = palette.colorK
    fun colorL(): Int = palette.colorL

    /**
     * scaleIndex() must be in 0–3, the bounds of SCALE_FACTORS. For example, index 2 gives 1.25 ×
     * 50 = 62.5. The other sizes follow the same rule with bases 40, 30, 20, 25 and 16.
     */
    fun getScaleLarge(): Float =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 50

    val scaleMedium: Float get() =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 40

    val scaleSmall: Float get() =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 30

    val scaleTiny: Float get() =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 20

    fun getScaleCompact(): Float =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 25

    val scaleMini: Float get() =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 16

    /**
     * Indices 1–3 select colorL, colorJ and colorI. Index 0 and every other value, negatives
     * included, give colorK.
     */
    fun colorOf(index: Int): Int = when (index) {
        0 -> colorK()
        1 -> colorL()
        2 -> colorJ()
        3 -> colorI()
        else -> colorK()
    }

    /**
     * Depth 4 has no named getter, so its base of 14 is applied inline. At scale index 1 it gives
     * 14, depth 5 gives 40, and unknown depths fall back to depth 0.
     */
    fun textSizeOf(depth: Int): Float = when (depth) {
        0 -> scaleTiny
        1 -> getScaleCompact()
        2 -> scaleSmall
        3 -> scaleMini
        4 -> SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 14
        5 -> scaleMedium
        else -> scaleTiny
    }

    // The names the views read the palette and the sizes by.
    val textColor: Int get() = colorA()
    val textColorPrimary: Int get() = colorA()
    val itemColor: Int get() = colorA()
    val strokeColor: Int get() = colorA()
    fun foregroundColor(): Int = colorA()
    val textColorSecondary: Int get() = colorJ()
    val textColorMuted: Int get() = colorJ()
    val hintColor: Int get() = colorI()
    val hintTextColor: Int get() = colorI()
    val accentTextColor: Int get() = colorB()
    fun highlightColor(): Int = colorB()
    val backgroundColor: Int get() = colorC()
    fun backgroundColor(): Int = colorC()
    fun drawerColor(): Int = colorC()
    fun panelColor(): Int = colorE()
    val dividerColor: Int get() = colorD()
    fun divider(): Int = colorD()
    fun borderColor(): Int = colorD()
    val lightDividerColor: Int get() = palette.lightDivider
    val surfaceColor: Int get() = colorL()
    fun surfaceColor(): Int = colorL()
    val iconColor: Int get() = colorK()
    fun iconColor(): Int = colorK()
    val pressedBackgroundColor: Int get() = pressedBackground()
    fun overlayColor(): Int = overlay()
    val hintTextSize: Float get() = getScaleCompact()
    val textBodySize: Float get() = scaleTiny
    val iconSize: Float get() = getScaleLarge()

    fun setPalette(value: Theme) {
        palette = value
    }
}
