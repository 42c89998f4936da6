package taxo.disp

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.FareState
import taxo.base.RideInfo
import taxo.base.ui.gallery.FCrop
import taxo.base.ui.gallery.FGallery
import taxo.disp.firebase.FirebaseRepository
import taxo.disp.home.DriversMapView
import taxo.disp.home.FDriverDetails
import taxo.disp.home.FDriversList

@RunWith(RobolectricTestRunner::class)
class DriversScratchTest {

    private val s get() = BaseSingletone.strings

    @Before
    fun signIn() {
        FirebaseAuth.getInstance().signOut()
        FirebaseRepository.clearCache()
        BaseSingletone.profiActivatedFlow.value = false
        BaseSingletone.activationLevelFlow.value = 0
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(GoogleSignInAccount("gid", "o@x").idToken, null))
    }

    @After
    fun koinOff() {
        stopKoin()
    }

    private fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
    }

    private fun launch(): Act = Robolectric.buildActivity(Act::class.java).setup().get().also { idle() }

    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    private fun Act.shown() = views(window.decorView).filter { it.isShown }

    private fun Act.texts() = shown().filterIsInstance<TextView>().map { it.text.toString() }

    private fun Act.tap(prefix: String) {
        var v: View? = shown().filterIsInstance<TextView>().last { it.text.toString().startsWith(prefix) }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    private fun Act.top(): BaseFragment = fragmentStack.last()

    private fun read(path: String, db: FirebaseDatabase = FirebaseDatabase.getInstance()): Any? {
        var result: Any? = null
        db.reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        return result
    }

    private val co = "owners/gid/companies/base"

    private fun TextInputLayout.type(text: String) = editText!!.setText(text)

    private fun TextInputLayout.value() = editText!!.text.toString()

    /** Adds a driver through "+" and saves it with the given name and nickname. */
    private fun Act.addDriver(name: String, nick: String) {
        tap("\ue633")
        val d = top() as FDriverDetails
        assertTrue(d.isNew)
        d.vName.type(name)
        d.vNickName.type(nick)
        tap(s.save)
        assertTrue(top() is FDriversList)
    }

    private fun storeFaresAndExtras() {
        val fare = FareState().apply { fareClassic.code = "Day"; index = 0 }
        val extra = RideInfo(orderId = 0, name = "Child seat")
        val ref = FirebaseDatabase.getInstance().reference.child(co)
        ref.child("info").setValue(mapOf("name" to "Co"))
        ref.child("fares").setValue(com.google.gson.Gson().toJson(listOf(fare)))
        ref.child("dops").setValue(com.google.gson.Gson().toJson(listOf(extra)))
    }

    @Test
    fun driversListDetailsPhotoCodeRemoval() {
        storeFaresAndExtras()
        val act = launch()
        act.tap(s.driversLabel + " (")
        assertTrue(act.top() is FDriversList)

        act.addDriver("Ann", "Annie")
        act.addDriver("Bob", "Bobby")
        assertTrue(act.texts().toString(), act.texts().contains("Annie Ann"))
        assertTrue(act.texts().contains("Bobby Bob"))
        act.addDriver("Cid", "C")
        assertEquals(3, (read("$co/drivers") as Map<*, *>).size)
        // a fourth below Profi shows the limit, whose button opens the Profi dialog
        act.tap("\ue633")
        assertTrue(act.top() is FDriversList)
        assertTrue(act.texts().contains(s.connectedDriversLimitHint))
        act.tap(s.tryOrBuy())
        assertTrue(act.texts().contains(s.nolimitDescription))
        act.tap(s.close)
        assertEquals(3, (read("$co/drivers") as Map<*, *>).size)
        // at Profi level a fourth may be added; left without a change, the new record goes again
        BaseSingletone.profiActivatedFlow.value = true
        waitUntil("profi") { BaseSingletone.profiLevelState.value == 2 }
        act.tap("\ue633")
        assertTrue(act.top() is FDriverDetails)
        assertEquals(4, (read("$co/drivers") as Map<*, *>).size)
        act.onBackPressed()
        idle()
        assertTrue(act.top() is FDriversList)
        assertEquals(3, (read("$co/drivers") as Map<*, *>).size)
        BaseSingletone.profiActivatedFlow.value = false

        // open Ann: fields back; pick a photo from the pictures folder, crop it, tick the boxes
        act.tap("Annie")
        var d = act.top() as FDriverDetails
        assertEquals("Ann", d.vName.value())
        assertEquals("Annie", d.vNickName.value())
        d.vCarName.type("Skoda")
        d.vCarRegNumber.type("AB123")
        act.tap("Day")
        act.tap("Child seat")

        val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "taximeter")
        pictures.mkdirs()
        val photo = File(pictures, "p1.png")
        photo.outputStream().use {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        d.vAvatar.performClick()
        idle()
        val gallery = act.top() as FGallery
        waitUntil("gallery lists the picture") { gallery.vList.adapter!!.itemCount == 2 }
        gallery.vList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        gallery.vList.layout(0, 0, 1000, 2000)
        (gallery.vList as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val crop = act.top() as FCrop
        waitUntil("crop shows the picture") { crop.vCrop.drawable != null }
        act.tap(s.save)
        waitUntil("back on the driver") { act.top() === d }
        assertTrue(d.avatarPath != null && File(d.avatarPath!!).exists())
        act.tap(s.save)
        waitUntil("saved") { act.top() is FDriversList }

        val annId = (read("$co/drivers") as Map<*, *>).entries.first { (it.value as Map<*, *>)["profile"].toString().contains("Annie") }.key as String
        val profile = read("$co/drivers/$annId/profile") as String
        assertTrue(profile, profile.contains("\"a2\":\"Ann\"") && profile.contains("Skoda") && profile.contains("AB123"))
        val avatarName = Regex("\"a5\":\"([^\"]+)\"").find(profile)!!.groupValues[1]
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "firebase/storage").walk().any { it.name == avatarName })
        assertTrue((read("$co/fares") as String).contains(annId))
        assertTrue((read("$co/dops") as String).contains(annId))
        assertTrue((read("$co/drivers/$annId/fares") as String).contains("Day"))

        // opened again, everything comes back
        act.tap("Annie")
        d = act.top() as FDriverDetails
        assertEquals("Skoda", d.vCarName.value())
        assertEquals("AB123", d.vCarRegNumber.value())
        assertTrue(act.shown().filterIsInstance<CheckBox>().all { it.isChecked })
        assertEquals(2, act.shown().filterIsInstance<CheckBox>().size)
        waitUntil("avatar loaded from storage") { d.vAvatar.drawable is BitmapDrawable }

        // registration code: written, then replaced
        act.tap(s.regCodeButton)
        val code1 = act.texts().first { it.matches(Regex("\\d{8}")) }
        assertEquals(mapOf("owner" to "gid", "company" to "base", "driver" to annId), read("registration/$code1"))
        act.tap(s.close)
        act.tap(s.regCodeButton)
        val code2 = act.texts().first { it.matches(Regex("\\d{8}")) }
        assertNotEquals(code1, code2)
        assertNull(read("registration/$code1"))
        assertEquals(annId, (read("registration/$code2") as Map<*, *>)["driver"])
        act.tap(code2)
        act.tap(s.close)

        // removal
        act.tap("\ue63b")
        act.tap(s.yes)
        assertTrue(act.top() is FDriversList)
        assertFalse(act.texts().contains("Annie Ann"))
        assertNull(read("$co/drivers/$annId"))
        assertFalse((read("$co/fares") as String).contains(annId))
    }

    @Test
    fun emptyNameIsSaved() {
        val act = launch()
        act.tap(s.driversLabel + " (")
        act.tap("\ue633")
        act.tap(s.save)
        assertTrue(act.top() is FDriversList)
        assertEquals(1, (read("$co/drivers") as Map<*, *>).size)
    }

    private fun status(lat: Double, lon: Double, onShift: Boolean) = mapOf("lat" to lat, "lon" to lon, "bearing" to 90.0, "onShift" to onShift)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mapShowsMarkersAndOpensTheDriver() {
        val base = FirebaseDatabase.getInstance().reference.child(co)
        base.child("drivers/d1").setValue(mapOf("profile" to "{\"a1\":\"d1\",\"a2\":\"One\",\"a4\":\"Uno\"}", "fares" to "[]", "dops" to "[]"))
        base.child("drivers/d2").setValue(mapOf("profile" to "{\"a1\":\"d2\",\"a2\":\"Two\"}", "fares" to "[]", "dops" to "[]"))
        val act = launch()
        act.tap(s.map)
        val screen = act.top() as DriversMapView
        waitUntil("map ready") { runCatching { screen.map }.isSuccess }
        val map: GoogleMap = screen.map
        // nobody reports a position yet: no markers, no crash
        assertEquals(0, map.markers.size)
        assertNull(map.camera)

        FirebaseDatabase.getInstance("https://status-db.example/").reference.child("$co/driversStatus/d1").setValue(status(50.0, 30.0, true))
        base.child("driversStatus/d2").setValue(status(51.0, 31.0, false))
        idle()
        // d1: car and nickname label, d2: car only
        assertEquals(map.markers.map { it.tag }.toString(), 3, map.markers.size)
        assertEquals(listOf("d1", "d1", "d2"), map.markers.map { it.tag }.sortedBy { it.toString() })
        assertEquals(90f, map.markers.first { it.tag == "d2" }.rotation)
        // colour by shift: the car's middle pixel is green on shift, grey off shift
        fun middle(id: String) = map.markers.first { it.tag == id }.icon!!.bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
        assertEquals(0xff039855.toInt(), middle("d1"))
        assertEquals(0xff98A2B3.toInt(), middle("d2"))
        assertTrue(map.camera != null)
        assertEquals(50.0, map.camera!!.bounds.southwest.latitude, 0.0)

        map.clickMarker(map.markers.first { it.tag == "d2" })
        idle()
        val top = act.top()
        assertTrue(top is FDriverDetails && top.driver.profile.id == "d2")
        assertTrue(act.supportFragmentManager.fragments.any { it is SupportMapFragment })
    }
}
