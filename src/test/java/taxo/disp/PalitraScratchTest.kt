package taxo.disp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.strings.ColorSet
import colorpicker.ColorPickerView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxo.base.BaseSingletone
import taxo.base.ui.gallery.FVideoGallery
import taxo.base.ui.settings.FPalitraEditor
import taxo.base.ui.settings.PalitraEditor

@RunWith(RobolectricTestRunner::class)
class PalitraScratchTest {

    private val s get() = BaseSingletone.strings

    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): Act {
        taxo.disp.firebase.FirebaseRepository.clearCache()
        FirebaseAuth.getInstance().signInWithCredential(com.google.firebase.auth.GoogleAuthProvider.getCredential(com.google.android.gms.auth.api.signin.GoogleSignInAccount("gid", "o@x").idToken, null))
        return Robolectric.buildActivity(Act::class.java).setup().get().also { idle() }
    }

    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    private fun Act.shown() = views(window.decorView).filter { it.isShown }

    private fun Act.tap(prefix: String) {
        var v: View? = shown().filterIsInstance<TextView>().lastOrNull { it.text.toString().startsWith(prefix) }
            ?: throw AssertionError("no " + prefix + " in " + shown().filterIsInstance<TextView>().map { it.text.toString() })
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    @Test
    fun paletteEditorReturnsEditedColour() {
        val act = launch()
        var saved: ColorSet? = null
        act.pushFragment(PalitraEditor(ColorSet(0, 0xAA6100, 0xF0F0F0, 0xB0B0B0, 0xFFFFFF, 0x505050)) { saved = it })
        idle()
        val labels = act.shown().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(labels.containsAll(listOf(s.backgroundColor, s.textColor, s.dividerColor)))
        act.tap(s.backgroundColor)
        val picker = act.shown().filterIsInstance<ColorPickerView>().single()
        picker.setColor(0xFF123456.toInt())
        act.tap(s.ok())
        assertEquals(0, act.shown().filterIsInstance<ColorPickerView>().size)
        act.tap(s.save)
        assertEquals(0x123456, saved!!.toPalette().background() and 0xFFFFFF)
    }

    @Test
    fun threeColourEditorSavesPickedColour() {
        val act = launch()
        var saved: ColorSet? = null
        act.pushFragment(FPalitraEditor(ColorSet()) { saved = it })
        idle()
        act.tap(s.primaryColor)
        act.shown().filterIsInstance<ColorPickerView>().single().listener(0xFF00FF00.toInt())
        act.tap(s.save)
        assertEquals(0xFF00FF00.toInt(), saved!!.primary)
    }

    @Test
    fun videoGalleryOpens() {
        val act = launch()
        act.pushFragment(FVideoGallery())
        idle()
        assertTrue(act.shown().any { it is RecyclerView })
    }
}
