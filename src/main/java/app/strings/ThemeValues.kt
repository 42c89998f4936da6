package app.strings

import taxo.base.BaseSingletone

object ThemeValues {
    const val ZERO = 0
    private const val SIZE_BASE = 0x40FFE100
    private const val WIDTH_CAP = -0x5F302724
    private const val HEIGHT_CAP = -0x40000000
    private val SCALE_FACTORS = arrayOf(0.75f, 1f, 1.25f, 1.5f)

    /**
     * The palette is read once when the object first loads; afterwards only setPalette changes it.
     */
    private var palette: Theme = BaseSingletone.settings().theme()

    fun colorA(): Int = palette.colorA
    fun colorB(): Int = palette.colorB
    fun colorC(): Int = palette.colorC
    fun colorD(): Int = palette.colorD
    fun colorE(): Int = palette.colorE
    fun sizeBase(): Int = SIZE_BASE
    fun widthCap(): Int = WIDTH_CAP
    fun heightCap(): Int = HEIGHT_CAP

    fun colorI(): Int = palette.colorI
    fun colorJ(): Int = palette.colorJ
    fun colorK(): Int = palette.colorK
    fun colorL(): Int = palette.colorL

    /**
     * scaleIndex must be 0 to 3, or the lookup throws. For example, index 2 gives 1.25 * 50 =
     * 62.5.
     */
    fun getScaleLarge(): Float =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 50

    fun getScaleMedium(): Float =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 40

    fun getScaleSmall(): Float =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 30

    fun getScaleTiny(): Float =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 20

    fun getScaleCompact(): Float =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 25

    fun getScaleMini(): Float =
        SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 16

    /**
     * Any index outside 0 to 3 falls back to colorK.
     */
    fun selectColor(index: Int): Int = when (index) {
        0 -> colorK()
        1 -> colorL()
        2 -> colorJ()
        3 -> colorI()
        else -> colorK()
    }

    fun scaleFor(depth: Int): Float = when (depth) {
        0 -> getScaleTiny()
        1 -> getScaleCompact()
        2 -> getScaleSmall()
        3 -> getScaleMini()
        // Depth 4 has no named getter. For example, index 1 gives 1 * 14 = 14.
        4 -> SCALE_FACTORS[BaseSingletone.settings().scaleIndex()] * 14
        5 -> getScaleMedium()
        else -> getScaleTiny()
    }

    fun setPalette(value: Theme) {
        palette = value
    }
}
