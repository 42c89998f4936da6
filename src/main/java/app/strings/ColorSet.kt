/*
 * Holds six base ARGB colors, which Gson reads and writes under the short keys a1 to a6. It
 * expands them into a ten-color Theme by shifting each base's alpha byte. Editors set the bases
 * through setters or Material-named properties, several of which write the same field, and
 * toPalette reads them all at call time.
 */
package app.strings

import com.google.gson.annotations.SerializedName

class ColorSet {

    @SerializedName("a1")
    private var baseA: Int = 0

    @SerializedName("a2")
    private var baseB: Int = 0

    @SerializedName("a3")
    private var baseC: Int = 0

    @SerializedName("a4")
    private var baseD: Int = 0

    @SerializedName("a5")
    private var baseE: Int = 0

    @SerializedName("a6")
    private var baseF: Int = 0

    constructor() : this(0, 0, 0, 0, 0, 0)

    constructor(baseA: Int, baseB: Int, baseC: Int, baseD: Int, baseE: Int, baseF: Int) {
        this.baseA = baseA
        this.baseB = baseB
        this.baseC = baseC
        this.baseD = baseD
        this.baseE = baseE
        this.baseF = baseF
    }

    // Derives the theme colors by shifting the alpha byte of the stored base colors.
    fun toPalette(): Theme {
        // The shifts use plain Int arithmetic, which wraps. For example, with baseA = 0xFFFFFFFF
        // the first three values are 0xDDFFFFFF, 0x81FFFFFF and, after wrapping, 0x40FFFFFF.
        return Theme(
            baseA - 0x22000000, baseA - 0x7E000000, baseA + 0x41000000,
            baseB - 0x01000000,
            baseC - 0x01000000, baseC - 0x20000000,
            baseD + 0x20000000, baseD + 0x10000000,
            baseE - 0x60000000,
            baseF - 0x01000000
        )
    }

    // The palette editor's Material names for three of the bases.
    var primaryDark: Int get() = baseF; set(value) { baseF = value }
    /**
     * primary and setBackground write the same base, as do accent with setSecondaryText and
     * primaryDark with setAccentBackground. Whichever is called last wins.
     */
    var primary: Int get() = baseC; set(value) { baseC = value }
    var accent: Int get() = baseB; set(value) { baseB = value }

    fun setText(color: Int) {
        baseA = color
    }

    fun setSecondaryText(color: Int) {
        baseB = color
    }

    fun setBackground(color: Int) {
        baseC = color
    }

    fun setDivider(color: Int) {
        baseD = color
    }

    fun setAltBackground(color: Int) {
        baseE = color
    }

    fun setAccentBackground(color: Int) {
        baseF = color
    }
}
