package app.strings

/**
 * A palette: the ten ARGB colours that ColorSet.toPalette derives from the six base colours, in
 * that order. The letters are the names ThemeValues reads them by.
 */
class Theme(
    val colorA: Int, // text (base A)
    val colorJ: Int, // secondary text (base A)
    val colorI: Int, // hint text (base A)
    val colorB: Int, // accent (base B)
    val colorC: Int, // background (base C)
    val colorE: Int, // panel: the background, translucent (base C)
    val colorD: Int, // divider (base D)
    val lightDivider: Int, // light divider (base D)
    val colorL: Int, // alternative background (base E)
    val colorK: Int // icons, accent background (base F)
) {
    fun text() = colorA
    fun secondaryText() = colorB
    fun background() = colorC
    fun divider() = colorD
    fun altBackground() = colorL
    fun accentBackground() = colorK

    /**
     * The six base colours back, without the alpha that toPalette adds.
     */
    fun toColorSet() = ColorSet(colorA and 0xFFFFFF, colorB and 0xFFFFFF, colorC and 0xFFFFFF,
        colorD and 0xFFFFFF, colorL and 0xFFFFFF, colorK and 0xFFFFFF)
}
