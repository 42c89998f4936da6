/*
 * Robolectric UI tests for the dispatcher's driver screens: the list, the details editor,
 * registration codes, removal and the map. Each test seeds the Realtime Database with driver
 * records whose profile is a hand-built JSON string. It then starts the signed-in app, moves
 * through the fragments with taps and typing, and checks both the fragment on top and what was
 * written back under the company's nodes. Drivers' positions are read from two databases: the
 * default one reached through db, and a second instance reached through statusDb. The tests that
 * need Profi set the owner's ownersFinance flag and wait until BaseSingletone.profiLevelState
 * reaches 2 before acting.
 */
package taxo.disp

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import taxo.base.BaseSingletone
import taxo.base.FareState
import taxo.base.ProfileData
import taxo.base.Dop
import taxo.base.ui.gallery.FCrop
import taxo.base.ui.gallery.FGallery
import taxo.base.ui.statistic.FStatistic
import taxo.disp.home.DriversMapView
import taxo.disp.home.FDriverDetails
import taxo.disp.home.FDriversList

/** The drivers list, a driver's details, the drivers on the map. */
class DriversTest : AppTest() {

    /**
     * Glyph texts that act.tap matches: add is the add control on the drivers list, and remove is
     * the delete control on a driver's details.
     */
    private val add = "\ue633"
    private val remove = "\ue63b"
    /**
     * A getter, so each use asks FirebaseDatabase for the instance of this second database again
     * rather than caching a reference.
     */
    private val statusDb get() = FirebaseDatabase.getInstance("https://status-db.example/").reference

    /**
     * Overwrites the whole record at drivers/id with just a profile string whose keys a1, a2 and
     * a4 take id, name and nick. The more text is spliced in raw before the closing brace, so it
     * must begin with a comma; for example, ",\"a5\":\"A1\"" adds key a5.
     */
    private fun driver(id: String, name: String, nick: String = "", more: String = "") =
        db("${company()}/drivers/$id").setValue(mapOf("profile" to "{\"a1\":\"$id\",\"a2\":\"$name\",\"a4\":\"$nick\"$more}"))

    /**
     * read gives null once the node is gone, for example after every driver is removed, and the
     * elvis turns that into an empty map so size checks can expect 0.
     */
    private fun drivers() = read("${company()}/drivers") as Map<*, *>? ?: emptyMap<Any, Any>()

    /**
     * Parses the stored profile string back into ProfileData with Gson. The cast throws if there
     * is no string at that path.
     */
    private fun profile(id: String) = Gson().fromJson(read("${company()}/drivers/$id/profile") as String, ProfileData::class.java)

    /**
     * A 40×20 solid red bitmap, used both as uploaded PNG bytes and as the picture file the
     * gallery lists.
     */
    private fun redBitmap(): Bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    /**
     * Opens the list from the label text followed by " (", since the home entries show a count in
     * parentheses after their label. The assertion fails unless FDriversList ends on top.
     */
    private fun openDrivers(act: Act) {
        act.tap(strings.driversLabel + " (")
        assertTop(act, FDriversList::class.java)
    }

    /** Picks the picture of the pictures folder in the gallery that [view] opens and saves its crop. */
    private fun pickPicture(act: Act, view: ImageView) {
        // Remembered so the last wait can check, by identity, that this same fragment instance is
        // back on top after the crop is saved.
        val back = act.top()
        view.performClick()
        idle()
        val gallery = act.top() as FGallery
        // With one picture in the folder, the adapter holds two items and the picture sits at
        // position 1, which is the one tapped below.
        waitUntil("the gallery lists the picture") { gallery.vList.adapter!!.itemCount == 2 }
        // Measured and laid out by hand so that view holders get bound; without this,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        gallery.vList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        gallery.vList.layout(0, 0, 1000, 2000)
        gallery.vList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val crop = act.top() as FCrop
        waitUntil("the crop shows the picture") { crop.vCrop.drawable != null }
        // Saving the crop is expected to pop both the crop and the gallery, returning to the
        // screen that opened the gallery.
        act.tap(strings.save)
        waitUntil("back on the driver") { act.top() === back }
    }

    /**
     * True when any file anywhere under filesDir/firebase/storage has exactly this name. The depth
     * is not checked, and neither is the content.
     */
    private fun stored(name: String) =
        File(RuntimeEnvironment.getApplication().filesDir, "firebase/storage").walk().any { it.name == name }

    @Test
    fun driversListShowsRowsAndAddsADriver() {
        // The extra a5 value "A1" is the same name as the image uploaded just below under
        // images/A1, which the row's photo is expected to load.
        driver("d1", "One", "Uno", ",\"a5\":\"A1\"")
        val bytes = ByteArrayOutputStream().also { redBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        FirebaseStorage.getInstance().getReferenceFromUrl("gs://storage-bucket.example")
            .child("owner/owner1/company/base/images/A1").putBytes(bytes)
        val act = startSignedIn()
        openDrivers(act)
        assertShows(act, "Uno One")
        // The row is the list's first child, and its first child is the photo ImageView. The wait
        // passes once that view holds a BitmapDrawable.
        val row = (act.top() as FDriversList).vDriverList.getChildAt(0) as LinearLayout
        waitUntil("the row's photo") { (row.getChildAt(0) as ImageView).drawable is BitmapDrawable }

        // Tapping add writes a record at once, before anything is saved, which is why the count is
        // already 2 while FDriverDetails is open with isNew set.
        act.tap(add)
        assertTrue((act.top() as FDriverDetails).isNew)
        assertEquals(2, drivers().size)
    }

    @Test
    fun aFourthDriverNeedsProfi() {
        // Three drivers without Profi: the add tap leaves FDriversList on top, shows the limit
        // hint and its offer, and writes no fourth record.
        listOf("d1", "d2", "d3").forEach { driver(it, it) }
        val act = startSignedIn()
        openDrivers(act)
        act.tap(add)
        assertTop(act, FDriversList::class.java)
        assertShows(act, strings.connectedDriversLimitHint)
        act.tap(strings.tryOrBuy())
        assertShows(act, strings.nolimitDescription)
        act.tap(strings.close)
        assertEquals(3, drivers().size)

        // Once the owner's Profi flag lifts profiLevelState to 2, the same tap opens the details
        // and writes a fourth record.
        db("ownersFinance/owner1/profi").setValue(true)
        waitUntil("Profi level") { BaseSingletone.profiLevelState.value == 2 }
        act.tap(add)
        assertTop(act, FDriverDetails::class.java)
        assertEquals(4, drivers().size)
    }

    @Test
    fun aNewDriverStaysOnlyWhenSaved() {
        val act = startSignedIn()
        openDrivers(act)
        // left untouched, the record made for it goes again
        act.tap(add)
        act.onBackPressed()
        idle()
        assertTop(act, FDriversList::class.java)
        assertEquals(0, drivers().size)
        // left with a change: the save question; declined, the record goes too
        act.tap(add)
        (act.top() as FDriverDetails).vName.type("Ann")
        act.onBackPressed()
        idle()
        assertShows(act, strings.saveChangesPrompt)
        act.tap(strings.close)
        assertTop(act, FDriversList::class.java)
        assertEquals(0, drivers().size)
        // an empty name is saved as it is
        act.tap(add)
        act.tap(strings.save)
        assertTop(act, FDriversList::class.java)
        // keys.single fails unless exactly one record is left, so this also proves that the two
        // earlier new records were deleted.
        assertEquals("", profile(drivers().keys.single() as String).name)
    }

    @Test
    fun driverDetailsAreSavedAndComeBack() {
        // One fare named Day at index 0 and one extra "Child seat" with id 0, stored as Gson JSON
        // strings. The details screen lists them as the rows tapped further down.
        val fare = FareState().apply { fareClassic.name = "Day"; index = 0 }
        db("${company()}/fares").setValue(Gson().toJson(listOf(fare)))
        db("${company()}/dops").setValue(Gson().toJson(listOf(Dop(id = 0, name = "Child seat"))))
        // One PNG in the pictures folder plus the read permission lets the gallery list it;
        // pickPicture counts on it being the only picture.
        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "taximeter")
        pictures.mkdirs()
        File(pictures, "p1.png").outputStream().use { redBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val act = startSignedIn()
        openDrivers(act)
        act.tap(add)
        var details = act.top() as FDriverDetails
        details.vName.type("Ann")
        details.vNickName.type("Annie")
        details.vCarName.type("Skoda")
        details.vCarRegNumber.type("AB123")
        act.tap("Day")
        act.tap("Child seat")
        pickPicture(act, details.vAvatar)
        pickPicture(act, details.vCarAvatar)
        act.tap(strings.save)
        // Saving can complete after the tap returns, so the test waits for the list instead of
        // asserting it right away.
        waitUntil("saved") { act.top() is FDriversList }

        val id = drivers().keys.single() as String
        val saved = profile(id)
        assertEquals(listOf("Ann", "Annie", "Skoda", "AB123"), listOf(saved.name, saved.nickname, saved.car!!.name, saved.car!!.regNumber))
        // The avatar names kept in the profile must match files in local storage, so both pictures
        // were uploaded under those names.
        assertTrue(stored(saved.avatar!!) && stored(saved.car!!.carAvatar!!))
        // Giving the fare and the extra writes the driver id into the company's fares and dops
        // strings, and writes copies into the driver's own fares and dops nodes. All four checks
        // are plain substring checks.
        assertTrue((read("${company()}/fares") as String).contains(id))
        assertTrue((read("${company()}/dops") as String).contains(id))
        assertTrue((read("${company()}/drivers/$id/fares") as String).contains("Day"))
        assertTrue((read("${company()}/drivers/$id/dops") as String).contains("Child seat"))

        // The list row now shows the nickname, so tapping "Annie" reopens the saved driver.
        act.tap("Annie")
        details = act.top() as FDriverDetails
        assertEquals(listOf("Ann", "Annie", "Skoda", "AB123"), listOf(details.vName, details.vNickName, details.vCarName, details.vCarRegNumber).map { it.value() })
        // The only two checkboxes shown belong to the fare and the extra, and both come back
        // checked.
        assertEquals(listOf(true, true), act.shown().filterIsInstance<CheckBox>().map { it.isChecked })
        waitUntil("both photos") { details.vAvatar.drawable is BitmapDrawable && details.vCarAvatar.drawable is BitmapDrawable }

        act.tap(strings.statisticsButton)
        assertTop(act, FStatistic::class.java)
    }

    @Test
    fun aNewRegistrationCodeReplacesTheOld() {
        driver("d1", "One", "Uno")
        val act = startSignedIn()
        openDrivers(act)
        act.tap("Uno")
        act.tap(strings.regCodeButton)
        // The code is the single shown text of exactly eight digits. Its entry at
        // registration/code maps it to the owner, the company and the driver.
        val code = act.texts().single { it.matches(Regex("\\d{8}")) }
        assertEquals(mapOf("owner" to "owner1", "company" to "base", "driver" to "d1"), read("registration/$code"))
        act.tap(strings.close)

        // A second request issues a different code, deletes the old registration entry, stores the
        // new one as the profile's registrationCode, and copies it to the clipboard when tapped.
        act.tap(strings.regCodeButton)
        val next = act.texts().single { it.matches(Regex("\\d{8}")) }
        assertNotEquals(code, next)
        assertNull(read("registration/$code"))
        assertEquals("d1", (read("registration/$next") as Map<*, *>)["driver"])
        assertEquals(next, profile("d1").registrationCode)
        act.tap(next)
        val clipboard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(next, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun removingADriverAsksFirst() {
        driver("d1", "One", "Uno")
        driver("d2", "Two", "Dos")
        // The fare lists both drivers in available.driverIds. Removing d1 must drop it from that
        // stored JSON and keep d2; the assertion message prints the fares string.
        val fare = FareState().apply { fareClassic.name = "Day"; available.driverIds.addAll(listOf("d1", "d2")) }
        db("${company()}/fares").setValue(Gson().toJson(listOf(fare)))
        val act = startSignedIn()
        openDrivers(act)
        act.tap("Uno")
        act.tap(remove)
        assertShows(act, strings.removeDriverQuestion)
        act.tap(strings.yes)
        assertTop(act, FDriversList::class.java)
        assertFalse(act.texts().contains("Uno One"))
        assertShows(act, "Dos Two")
        assertEquals(setOf("d2"), drivers().keys)
        val fares = read("${company()}/fares") as String
        assertTrue(fares, !fares.contains("d1") && fares.contains("d2"))
    }

    /**
     * The bearing is always 90, which is where the marker rotation of 90f checked in
     * driversOnTheMap comes from.
     */
    private fun status(lat: Double, lon: Double, onShift: Boolean) = mapOf("lat" to lat, "lon" to lon, "bearing" to 90.0, "onShift" to onShift)

    /**
     * Reading screen.map throws until the map is ready, hence runCatching inside the wait.
     */
    private fun openMap(act: Act): GoogleMap {
        act.tap(strings.map)
        val screen = act.top() as DriversMapView
        waitUntil("the map") { runCatching { screen.map }.isSuccess }
        return screen.map
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun driversOnTheMap() {
        driver("d1", "One", "Uno")
        driver("d2", "Two")
        // d1's position is written to the status database and d2's to the default one. Markers
        // appear from both, tagged with the driver id.
        statusDb.child("${company()}/driversStatus/d1").setValue(status(50.0, 30.0, true))
        db("${company()}/driversStatus/d2").setValue(status(51.0, 31.0, false))
        val act = startSignedIn()
        val map = openMap(act)
        // d1: the car and its nickname's label, d2 (no nickname): the car
        assertEquals(listOf("d1", "d1", "d2"), map.markers.map { it.tag as String }.sorted())
        assertEquals(90f, map.markers.first { it.tag == "d2" }.rotation)
        // the car's colour tells whether the driver is on shift
        fun middle(id: String) = map.markers.first { it.tag == id }.icon!!.bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
        assertEquals(0xff039855.toInt(), middle("d1"))
        assertEquals(0xff98A2B3.toInt(), middle("d2"))
        // The camera bounds cover both positions, so the south-west latitude is the lower of 50
        // and 51.
        assertEquals(50.0, map.camera!!.bounds.southwest.latitude, 0.0)

        // Clicking d2's marker opens FDriverDetails for d2.
        map.clickMarker(map.markers.first { it.tag == "d2" })
        idle()
        assertEquals("d2", (act.top() as FDriverDetails).driver.profile.id)
    }

    @Test
    fun positionsThatGiveNoMarkerOrCamera() {
        // Wipes the whole status database so that only what this test writes can make markers. It
        // is wiped again at the end.
        statusDb.removeValue()
        driver("d1", "One")
        val act = startSignedIn()
        val map = openMap(act)
        // nobody reports a position
        assertEquals(0, map.markers.size)
        assertNull(map.camera)
        // a driver of another company gets no marker; a position at 0,0 gets a marker but moves no camera
        statusDb.child("${company()}/driversStatus/other").setValue(status(0.0, 0.0, true))
        db("${company()}/driversStatus/d1").setValue(status(0.0, 0.0, true))
        idle()
        // Only d1 is tagged: the status under "other" has no driver record behind it.
        assertEquals(listOf("d1"), map.markers.map { it.tag })
        assertNull(map.camera)
        statusDb.removeValue()
    }
}
