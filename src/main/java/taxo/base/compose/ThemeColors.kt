/*
 * Turns one fixed ColorSet into a palette and exposes three of its entries as Compose colors,
 * wrapping the stored value in a new Color on each read.
 */
package taxo.base.compose

import androidx.compose.ui.graphics.Color
import app.strings.ColorSet
import app.strings.Theme

class ThemeColors {

    private val colors: Theme = ColorSet(
        0, 0xAA6100,
        0xF0F0F0,
        0, 0xFFFFFF, 0xB0B0B0
    ).toPalette()

    val background : Color
        get() = Color(colors.background())

    val onBackground : Color
        get() = Color(colors.text())

    val accent : Color
        get() = Color(colors.colorB)

}
