/*
 * Tests the owner's company screens by tapping shown texts and checking which fragment is on top,
 * what is shown and what the database holds. The company screen must list its rows, open each one,
 * and follow values written to the database. The details flow goes through the gallery, the camera
 * intent and the crop screen before saving name, print texts and logo. The settings tests edit
 * currency, rounding, metric and switches, then check the saved config, its return after a
 * restart, and the rules for required fields and leaving with unsaved changes.
 */
package taxo.disp

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import taxo.base.ui.gallery.FCrop
import taxo.base.ui.gallery.FGallery
import taxo.base.ui.settings.FDopsList
import taxo.base.ui.settings.FFareList
import taxo.base.ui.settings.FSettingsCalc
import taxo.base.ui.settings.VSwitchLine
import taxo.disp.home.FCompany
import taxo.disp.home.FCompanyDetails
import taxo.disp.home.DriversMapView
import taxo.disp.home.FDriversList
import org.jetbrains.anko.dip
import java.io.File

/** The company screen, the company's details and its calculation settings. */
class CompanyTest : AppTest() {

    /**
     * Idling lets the fragment change and its posted work finish before the next check.
     */
    private fun Act.back() { onBackPressed(); idle() }

    /**
     * The cast throws unless the settings screen is on top, so use this only while it is open.
     */
    private fun Act.settings() = top() as FSettingsCalc

    /**
     * `single()` fails unless each switch line holds exactly one `Switch`. The order follows the
     * depth-first view walk.
     */
    private fun Act.switches() = shown().filterIsInstance<VSwitchLine>().map { views(it).filterIsInstance<Switch>().single() }

    /**
     * Dialog fields come after the screen's own fields, which is why callers take the last ones.
     */
    private fun Act.dialogFields() = shown().filterIsInstance<TextInputLayout>()

    /**
     * A vector drawable does not count, so this holds only once a non-vector picture is set.
     */
    private fun ImageView.hasPicture() = drawable != null && drawable !is VectorDrawableCompat

    @Test
    fun companyScreenShowsCountsOpensEachRowAndFollowsData() {
        // Each test starts with an empty database, so every count starts at 0.
        val act = startSignedIn()
        val screen = act.top() as FCompany
        assertNotNull(screen.vLogo.drawable)
        assertShows(act, strings.defaultCompanyName, strings.faresLabel() + " (0)", strings.dopsLabel() + " (0)",
            strings.driversLabel + " (0)")
        // `tap` matches by prefix and picks the last match, so the drivers row is chosen by its
        // label plus the opening parenthesis of its count.
        for ((row, opened) in listOf(strings.settingsLabel to FSettingsCalc::class.java,
                strings.faresLabel() to FFareList::class.java, strings.dopsLabel() to FDopsList::class.java,
                strings.driversLabel + " (" to FDriversList::class.java, strings.map to DriversMapView::class.java, strings.defaultCompanyName to FCompanyDetails::class.java)) {
            act.tap(row)
            assertTop(act, opened)
            // After each back the company screen must be on top again.
            act.back()
            assertTop(act, FCompany::class.java)
        }

        val base = db(company())
        // Values written straight into the company's database path, with no tap in the app. Idling
        // lets the listeners deliver them.
        base.child("drivers/d1").setValue(mapOf("profile" to "{\"a1\":\"d1\",\"a2\":\"Ann\"}", "fares" to "[]", "dops" to "[]"))
        // Fares and dops are stored as JSON array strings, and the counts shown are their lengths:
        // 2 and 1.
        base.child("fares").setValue("[{}, {}]")
        base.child("dops").setValue("[{}]")
        base.child("info/name").setValue("Remote name")
        idle()
        assertShows(act, "Remote name", strings.faresLabel() + " (2)", strings.dopsLabel() + " (1)", strings.driversLabel + " (1)")
    }

    @Test
    fun companyDetailsSaveNamePrintTextsAndCroppedLogo() {
        val act = startSignedIn()
        act.tap(strings.defaultCompanyName)
        val details = act.top() as FCompanyDetails
        details.vCompanyName.type("Taxi One")
        details.vPrintHeader.type("Head line")
        details.vPrintFooter.type("Foot line")

        // the logo: a picture of the phone's gallery, picked and cropped
        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "taximeter")
        pictures.mkdirs()
        File(pictures, "logo.png").outputStream().use {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Granted before the tap, so the gallery can list the pictures at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        details.vLogo.performClick()
        idle()
        val gallery = act.top() as FGallery
        // Two items: the camera cell and the one picture.
        waitUntil("the gallery lists the picture") { gallery.vList.adapter!!.itemCount == 2 }
        // listed again (a second permission answer): still one camera cell before the pictures
        File(pictures, "logo.png").copyTo(File(pictures, "logo2.png"), true)
        act.onRequestPermissionsResult(2, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil("the gallery lists both pictures") { gallery.vList.adapter!!.itemCount >= 3 }
        // Exactly 3 after waiting for at least 3, so a repeated camera cell or picture fails the
        // test.
        assertEquals(3, gallery.vList.adapter!!.itemCount)
        val width = act.resources.displayMetrics.widthPixels
        // Laying the list out by hand creates the view holders and widths used below.
        gallery.vList.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        gallery.vList.layout(0, 0, width, 2000)
        // three cells, the list's padding on both sides and a spacing per cell fit the screen
        val cell = gallery.vList.findViewHolderForAdapterPosition(1)!!.itemView.layoutParams.width
        // Example at density 1: on a screen 1080 px wide, 3 cells + 50 px must fit, so each cell
        // is at most 343 px.
        assertTrue("cell $cell on $width", 3 * cell + 5 * act.dip(10) <= width)
        // the camera cell hands the camera app a content URI to write the photo to (Pictures lies
        // in the external storage, as on a phone)
        ShadowEnvironment.setExternalStorageDirectory(pictures.parentFile!!.parentFile!!.toPath())
        // Registers an activity for the capture intent, so the camera cell finds an app to start.
        shadowOf(act.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        gallery.vList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val capture = shadowOf(act).nextStartedActivityForResult
        assertEquals(1365, capture.requestCode)
        assertEquals("content", capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.scheme)
        // Position 1 is the first picture, after the camera cell.
        gallery.vList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val crop = act.top() as FCrop
        // The picture may load off the main thread, hence the wait.
        waitUntil("the crop screen shows the picture") { crop.vCrop.drawable != null }
        act.tap(strings.save)
        // The same details instance must come back, which is why the typed name is still there.
        waitUntil("back on the details") { act.top() === details }
        assertEquals("Taxi One", details.vCompanyName.value())
        waitUntil("the cropped logo shows") { details.vLogo.hasPicture() }

        act.tap(strings.save)
        waitUntil("the company screen shows the name") { act.top() is FCompany && act.texts().contains("Taxi One") }
        val info = read("${company()}/info") as Map<*, *>
        assertEquals(listOf("Taxi One", "Head line", "Foot line"), listOf(info["name"], info["printHeader"], info["printFooter"]))
        // The logo is stored as a file name, which must exist somewhere under the app's `firebase`
        // folder.
        val logo = info["logo"] as String
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "firebase").walk().any { it.name == logo })
        waitUntil("the company screen shows the logo") { (act.top() as FCompany).vLogo.hasPicture() }

        act.tap("Taxi One")
        // Reopening builds the screen from the saved values.
        val again = act.top() as FCompanyDetails
        assertEquals(listOf("Taxi One", "Head line", "Foot line"),
            listOf(again.vCompanyName, again.vPrintHeader, again.vPrintFooter).map { it.value() })
    }

    @Test
    fun calculationSettingsAreSavedToConfigAndComeBack() {
        var act = startSignedIn()
        act.tap(strings.settingsLabel)
        // Chooses a currency that differs from the current one, so the change is real whatever the
        // default is.
        val currency = strings.currencyList.last { it != act.settings().settings.currency }
        act.tap(strings.currencyLabel)
        act.tap(currency)
        act.switches()[0].performClick()
        act.tap(strings.roundDistance)
        // The rounding dialog's two fields are the last two shown. They become `roundDist.value`
        // (0.5) and `roundDist.free` (0.2).
        act.dialogFields().let { it[it.size - 2].type("0.5"); it.last().type("0.2") }
        act.tap(strings.ok())
        // a rounding cost that holds no number reads as none
        act.tap(strings.roundCostLabel)
        act.dialogFields().last().type(".")
        act.tap(strings.ok())
        // The dialog closed, so "." was accepted and stored as 0.
        assertNull(act.vDialog)
        assertEquals(0f, act.settings().settings.roundCost)
        act.tap(strings.roundCostLabel)
        act.dialogFields().last().type("2.5")
        act.tap(strings.ok())
        act.tap(strings.metricLabel)
        act.tap(strings.metricNames[1])
        act.switches()[1].performClick()
        assertShows(act, currency, strings.metricNames[1])
        act.tap(strings.save)
        assertTop(act, FCompany::class.java)
        val config = read("${company()}/config") as String
        // The config is a JSON string, so the currency appears quoted and the cost appears as 2.5.
        assertTrue(config, config.contains("\"$currency\"") && config.contains("2.5"))

        // Opens the screen afresh and checks every edited value against the expected list.
        fun assertSettingsBack() {
            act.tap(strings.settingsLabel)
            val settings = act.settings().settings
            assertEquals(listOf(currency, 1, 0.5f, 0.2f, 2.5f, 1, 0), listOf(settings.currency, settings.roundingMode,
                settings.roundDist.value, settings.roundDist.free, settings.roundCost, settings.metricIndex, settings.scaleMode))
            assertEquals(listOf(true, false), act.switches().map { it.isChecked })
            act.back()
        }
        assertSettingsBack()
        // The restart clears the cache and reruns `App.onCreate`, so the second check proves the
        // values come back from disk.
        act = restart(act)
        assertSettingsBack()
    }

    @Test
    fun settingsRulesEmptyRoundingSavesNothingAndBackAsksFirst() {
        val act = startSignedIn()
        act.tap(strings.settingsLabel)
        // an empty required rounding value shows its error and keeps the dialog
        act.tap(strings.roundDistance)
        act.tap(strings.ok())
        assertEquals(listOf(strings.fieldRequired, strings.fieldRequired), act.dialogFields().takeLast(2).map { it.error.toString() })
        // Back closes the dialog without applying anything.
        act.back()
        act.tap(strings.roundCostLabel)
        act.tap(strings.ok())
        assertEquals(strings.fieldRequired, act.dialogFields().last().error.toString())
        act.back()
        assertEquals(0f, act.settings().settings.roundDist.value)
        assertEquals(0f, act.settings().settings.roundCost)
        // nothing changed: back leaves at once
        act.back()
        assertTop(act, FCompany::class.java)

        // with an unsaved change back asks first; "no" stays, "yes" leaves without saving
        val saved = read("${company()}/config")
        act.tap(strings.settingsLabel)
        val before = act.settings().settings.currency
        act.tap(strings.currencyLabel)
        act.tap(strings.currencyList.last { it != before })
        act.back()
        assertShows(act, strings.exitWarning)
        act.tap(strings.no)
        // "No" keeps the settings screen open with the change still pending.
        assertTop(act, FSettingsCalc::class.java)
        act.back()
        act.tap(strings.yes)
        assertTop(act, FCompany::class.java)
        assertEquals(saved, read("${company()}/config"))
        act.tap(strings.settingsLabel)
        // Reopening shows the old currency and switch 0 off, so the discarded change did not
        // stick.
        assertEquals(before, act.settings().settings.currency)
        assertFalse(act.switches()[0].isChecked)
    }
}
