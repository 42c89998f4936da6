/*
 * Drives the app's activity through sign-in, sign-out, exit, the screen stack and the language
 * switch. Each step is checked by the screen on top, its title and the texts in the fragment
 * container and the drawer. Some tests sign in with a Google account of a chosen id and then
 * expect Firebase to report that id as its user. The back tests fix an order: while the progress
 * overlay shows, back leaves the drawer open; after that, back closes the drawer, then a hint,
 * then a dialog, and only then pops a screen.
 */
package taxo.disp

import android.view.View
import app.strings.BelarusianStrings
import app.strings.DutchStrings
import app.strings.KyrgyzStrings
import app.strings.LocaleStrings
import app.strings.RussianStrings
import app.strings.SpanishStrings
import app.strings.StringsEn
import app.strings.UkrainianStrings
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import taxo.base.ui.settings.FFareEditor
import taxo.base.ui.settings.FFareList
import taxo.disp.home.FCompany
import taxo.disp.login.LoginScreen

/** Start, sign-in, languages and the UI kit's screen stack. */
class StartTest : AppTest() {

    /**
     * The drawer's texts in order, so tests can compare the whole menu list rather than single
     * items.
     */
    private fun Act.menu() = composeTexts(drawer())

    @Test
    fun startShowsLoginOrCompany() {
        val act = start().get()
        assertTop(act, LoginScreen::class.java)
        assertEquals(strings.account(), act.vFragmentTitle.text.toString())
        assertTrue(composeTexts(act.vFragmentContainer).containsAll(listOf(strings.account(), strings.signIn)))
        // Back on the root login screen opens the drawer instead of closing the app while the
        // drawer is shut.
        act.vBackButton.performClick()
        act.settleDrawer()
        assertTrue(act.vDrawerLayout.isOpen)
        // Signed out, the menu has exactly three items; signing in puts the company item at its
        // head.
        assertEquals(listOf(strings.account(), strings.menuProfi, strings.menuExit), act.menu())

        val again = restart(startSignedIn())
        assertTop(again, FCompany::class.java)
        assertEquals(strings.myCompany(), again.vFragmentTitle.text.toString())
        assertEquals(listOf(strings.myCompany(), strings.account(), strings.menuProfi, strings.menuExit), again.menu())
    }

    @Test
    fun signInLogoutAndExit() {
        val act = start().get()
        // The test expects the account id, here owner1, to come back as the Firebase uid.
        signIn(act, GoogleSignInAccount("owner1", "owner@mail.test"))
        assertEquals("owner1", FirebaseAuth.getInstance().currentUser?.uid)
        assertTop(act, FCompany::class.java)

        // Drawer items switch between the root screens, so the login screen now shows the
        // signed-in texts.
        clickNode(act.drawer(), strings.account())
        assertTop(act, LoginScreen::class.java)
        assertTrue(composeTexts(act.vFragmentContainer).containsAll(listOf(strings.welcome, strings.logout)))
        clickNode(act.drawer(), strings.myCompany())
        assertTop(act, FCompany::class.java)
        clickNode(act.drawer(), strings.account())
        clickNode(act.vFragmentContainer, strings.logout)
        // Logout finishes later, so the test polls for the sign-in button.
        waitUntil("signed out") { composeTexts(act.vFragmentContainer).contains(strings.signIn) }
        assertNull(FirebaseAuth.getInstance().currentUser)
        // After sign-out the company item is gone from the menu.
        assertFalse(act.menu().contains(strings.myCompany()))

        clickNode(act.drawer(), strings.menuExit)
        assertTrue(act.isFinishing)
    }

    @Test
    fun failedSignInAndBackWhileSignedOut() {
        val act = start().get()
        // A null account stands for a sign-in that brings back no account.
        signIn(act, null)
        waitUntil("sign-in button again") { composeTexts(act.vFragmentContainer).contains(strings.signIn) }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTop(act, LoginScreen::class.java)
        // back on the login screen with nobody signed in closes the app
        act.onBackPressed()
        assertTrue(act.isFinishing)
    }

    @Test
    fun screenStackToolbarOverlaysAndBackOrder() {
        val act = startSignedIn()
        act.tap(strings.faresLabel())
        assertTop(act, FFareList::class.java)
        assertEquals(strings.faresLabel(), act.vFragmentTitle.text.toString())

        // the add icon's dialog pushes the editor: its title, no actions, the back icon pops it
        act.tap("\uE633")
        assertShows(act, strings.newFareTitle)
        act.tap(strings.fareByDistanceTitle)
        assertNull(act.vDialog)
        // Picking a fare type closes the dialog and pushes the editor above the list, giving a
        // stack of two.
        assertEquals(listOf(FFareList::class.java, FFareEditor::class.java), act.fragmentStack.map { it.javaClass })
        assertEquals(strings.fareEditorTitle, act.vFragmentTitle.text.toString())
        // The editor's toolbar must have no action views.
        assertEquals(0, act.toolbarActions!!.childCount)
        act.vBackButton.performClick()
        idle()
        assertTop(act, FFareList::class.java)
        assertEquals(strings.faresLabel(), act.vFragmentTitle.text.toString())

        // dialog, its hint (question icon), the drawer and the progress overlay at once
        act.tap("\uE633")
        act.tap("\ue63e")
        assertNotNull(act.vHint)
        assertShows(act, strings.fareByDistanceDescription)
        act.drawer()
        act.showProgress(strings.loading())
        // With the progress overlay showing, this back leaves the drawer open; the overlay is then
        // hidden directly so later backs can act.
        act.onBackPressed()
        assertTrue(act.vDrawerLayout.isOpen)
        act.vProgressBar.visibility = View.GONE

        act.onBackPressed()
        act.settleDrawer()
        assertFalse(act.vDrawerLayout.isOpen)
        assertNotNull(act.vHint)
        // The hint closes before the dialog that opened it.
        act.onBackPressed()
        assertNull(act.vHint)
        assertNotNull(act.vDialog)
        act.onBackPressed()
        assertNull(act.vDialog)
        assertTop(act, FFareList::class.java)

        // a dialog that a picked item or an entered value opens stays open
        act.showListDialog("List", arrayOf("Item one")) { act.showInfoDialog("Picked $it", "Fine", {}, {}) }
        act.tap("Item one")
        assertShows(act, "Picked Item one")
        act.showStringInputDialog("Input", arrayOf(), "typed") { act.showInfoDialog("Entered $it", "Fine", {}, {}) }
        act.tap(strings.ok())
        assertShows(act, "Entered typed")
        // One back closes the info dialog and nothing else.
        act.onBackPressed()
        assertNull(act.vDialog)
        // popping the last screen rebuilds the root; back there closes the app
        act.onBackPressed()
        idle()
        assertTop(act, FCompany::class.java)
        // The rebuilt company screen is the only entry in the stack.
        assertEquals(1, act.fragmentStack.size)
        act.onBackPressed()
        assertTrue(act.isFinishing)
    }

    @Test
    fun labelsFollowTheDeviceLanguage() {
        // German has no strings of its own here, so English labels are expected for it.
        val languages = mapOf<String, LocaleStrings>(
            "be" to BelarusianStrings(), "en" to StringsEn(), "es" to SpanishStrings(), "ky" to KyrgyzStrings(),
            "ru" to RussianStrings(), "uk" to UkrainianStrings(), "nl" to DutchStrings(), "de" to StringsEn())
        var act = start().get()
        for ((language, expected) in languages) {
            RuntimeEnvironment.setQualifiers(language)
            // Signing out before each restart makes every round begin on the login screen.
            FirebaseAuth.getInstance().signOut()
            act = restart(act)
            assertTrue(language, composeTexts(act.vFragmentContainer).containsAll(listOf(expected.account(), expected.signIn)))
            assertTrue(language, act.menu().containsAll(listOf(expected.account(), expected.menuExit)))
            // Signing in each round checks the company screen's labels in that language; the next
            // round signs out again.
            signIn(act, GoogleSignInAccount("owner1", "owner@mail.test"))
            assertEquals(language, expected.myCompany(), act.vFragmentTitle.text.toString())
            assertShows(act, expected.faresLabel(), expected.dopsLabel(), expected.driversLabel, expected.settingsLabel)
        }
    }
}
