/*
 * Pushes UI-kit screens that no app screen opens onto a freshly started activity and checks that
 * they work. The two palette editors are checked by their save callback: one after a colour is set
 * on the picker and confirmed with OK, the other after the picker's listener reports a colour. The
 * video gallery is only checked for opening with a list view on top.
 */
package taxo.disp

import androidx.recyclerview.widget.RecyclerView
import app.strings.ColorSet
import colorpicker.ColorPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import taxo.base.ui.gallery.FVideoGallery
import taxo.base.ui.settings.FPalitraEditor
import taxo.base.ui.settings.PalitraEditor

/** UI-kit parts that no screen of the app opens work when a caller pushes them. */
class UiKitPartsTest : AppTest() {

    /**
     * Fails unless exactly one colour picker is shown.
     */
    private fun Act.picker() = shown().filterIsInstance<ColorPickerView>().single()

    @Test
    fun paletteEditorsHandTheEditedColourToTheCallback() {
        val act = start().get()
        var saved: ColorSet? = null
        act.pushFragment(PalitraEditor(ColorSet(0, 0xAA6100, 0xF0F0F0, 0xB0B0B0, 0xFFFFFF, 0x505050)) { saved = it })
        idle()
        assertShows(act, strings.backgroundColor, strings.textColor, strings.dividerColor)
        act.tap(strings.backgroundColor)
        act.picker().setColor(0xFF123456.toInt())
        act.tap(strings.ok())
        assertTrue(act.shown().none { it is ColorPickerView })
        act.tap(strings.save)
        // Masking drops the alpha byte, so only the red, green and blue parts are compared.
        assertEquals(0x123456, saved!!.toPalette().background() and 0xFFFFFF)

        act.pushFragment(FPalitraEditor(ColorSet()) { saved = it })
        idle()
        act.tap(strings.primaryColor)
        // Calls the picker's listener directly, as a pick on the wheel would.
        act.picker().listener(0xFF00FF00.toInt())
        act.tap(strings.save)
        // Here the full ARGB value, alpha included, must reach the saved primary colour.
        assertEquals(0xFF00FF00.toInt(), saved!!.primary)
    }

    @Test
    fun videoGalleryOpens() {
        val act = start().get()
        act.pushFragment(FVideoGallery())
        idle()
        assertTop(act, FVideoGallery::class.java)
        assertTrue(act.shown().any { it is RecyclerView })
    }
}
