package taxo.disp

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import org.robolectric.shadows.ShadowWebView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.print.WebViewLoader
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import statfunctions.StatFunctionsServer
import taxo.base.BaseSingletone
import taxo.base.ui.statistic.FStatMonth
import taxo.base.ui.statistic.FStatShift
import taxo.base.ui.statistic.FStatistic
import taxo.base.ui.statistic.RideFragment
import taxo.base.ui.statistic.TrackMapFragment
import taxo.disp.firebase.FirebaseRepository
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@Implements(WebView::class)
class StatsWebViewShadow : ShadowWebView() {
    @Implementation
    protected fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(a: PrintAttributes?, b: PrintAttributes?, c: CancellationSignal?, d: LayoutResultCallback?, e: Bundle?) {}
        override fun onWrite(a: Array<out PageRange>?, b: ParcelFileDescriptor?, c: CancellationSignal?, d: WriteResultCallback?) {}
    }
}

@Implements(PrintManager::class)
class StatsPrintManagerShadow {
    @Implementation
    protected fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        jobs.add(printJobName)
        return null
    }

    companion object {
        val jobs = ArrayList<String>()
    }
}

@Implements(Geocoder::class)
class StatsGeocoderShadow {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, "Street $latitude") })
}

// Scratch checks of the statistics and printing jobs (helper "stats"); the lead turns them into tests.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StatsGeocoderShadow::class, StatsWebViewShadow::class, StatsPrintManagerShadow::class])
class StatsScratchTest {

    private val strings get() = BaseSingletone.strings

    @Before
    fun signedIn() {
        FirebaseAuth.getInstance().signOut()
        FirebaseRepository.clearCache()
        System.setProperty("stat.functions.url", StatFunctionsServer.start(0))
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(GoogleSignInAccount("gid", "o@x").idToken, null))
    }

    @After
    fun off() {
        StatFunctionsServer.stop()
        stopKoin()
    }

    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
    }

    private fun textViews(v: View, out: MutableList<TextView> = ArrayList()): List<TextView> {
        if (v is TextView) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) textViews(v.getChildAt(i), out)
        return out
    }

    private fun texts(v: View) = textViews(v).map { it.text.toString() }

    private fun find(root: View, text: String) = textViews(root).firstOrNull { it.text.toString() == text }
        ?: throw AssertionError("no '$text' in ${texts(root)}")

    private fun clickable(v: View, long: Boolean = false): View {
        var p: View = v
        while (!(if (long) p.isLongClickable else p.hasOnClickListeners())) p = p.parent as View
        return p
    }

    private fun tap(root: View, text: String) {
        clickable(find(root, text)).performClick()
        idle()
    }

    // the view of the screen on top (the container holds the views of the whole stack)
    private fun top(act: Act): View = act.vFragmentContainer.getChildAt(act.vFragmentContainer.childCount - 1)

    private fun at(y: Int, mo: Int, d: Int, h: Int, mi: Int) =
        Calendar.getInstance().apply { set(y, mo - 1, d, h, mi, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    private val shift = at(2024, 3, 5, 10, 0)
    private val r1 = at(2024, 3, 5, 10, 5)
    private val r2 = at(2024, 3, 5, 11, 0)
    private val stat = "drivers/gid_base_d1/statistic/month"

    private fun store() {
        val db = FirebaseDatabase.getInstance().reference
        val base = db.child("owners/gid/companies/base")
        base.child("info").setValue(mapOf("id" to "base", "name" to "Co"))
        base.child("drivers/d1").setValue(mapOf("profile" to "{\"a1\":\"d1\",\"a2\":\"Ann\"}", "fares" to "[]", "dops" to "[]"))
        val track = "[50.1,30.1,50.2,30.2,50.3,30.3]"
        db.child("$stat/m202403/shift/s$shift/ride/r$r1").setValue(
            "{\"a1\":$r1,\"a2\":${r1 + 20 * 60000},\"a3\":12.5,\"a4\":5200,\"a5\":$track}")
        db.child("$stat/m202403/shift/s$shift/ride/r$r2").setValue(
            "{\"a1\":$r2,\"a2\":${r2 + 30 * 60000},\"a3\":20,\"a4\":8000,\"a5\":$track," +
                    "\"a6\":[{\"a1\":\"Day\",\"a2\":\"30 min\",\"a3\":\"8.0\",\"a4\":\"9\",\"a5\":\"11\"}],\"a7\":[{\"a1\":\"Bag\",\"a2\":\"1\"}]}")
        db.child("$stat/m202403/shift/s$shift/rideIncome/r$r2").setValue(22.0)
        val feb = at(2024, 2, 10, 9, 0)
        db.child("$stat/m202402/shift/s$feb/ride/r${feb + 60000}").setValue(
            "{\"a1\":${feb + 60000},\"a2\":${feb + 600000},\"a3\":7,\"a4\":3000}")
    }

    private fun read(path: String): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        return value
    }

    private fun printed(act: Act, print: () -> Unit): String {
        print()
        idle()
        val view = WebViewLoader.webView
        assertNotNull(view)
        val html = shadowOf(view).lastLoadDataWithBaseURL.data
        val jobs = StatsPrintManagerShadow.jobs.size
        shadowOf(view).webViewClient.onPageFinished(view, "file:///android_asset/")
        idle()
        assertNull(WebViewLoader.webView)
        assertEquals(jobs + 1, StatsPrintManagerShadow.jobs.size)
        return html
    }

    @Test
    fun statisticsFromTheDriverScreen() {
        store()
        val c = Robolectric.buildActivity(Act::class.java, Intent().putExtra("action", "showDriver").putExtra("driverId", "d1"))
        c.setup()
        idle()
        val act = c.get()
        waitUntil("driver screen") { act.fragmentStack.last() is taxo.disp.home.FDriverDetails }
        tap(top(act), strings.statisticsButton)
        assertTrue(act.fragmentStack.last() is FStatistic)
        waitUntil("months") { texts(top(act)).any { it.startsWith("34.50") } }
        val months = texts(top(act))
        assertTrue(months.toString(), months.containsAll(listOf("${strings.monthNames[2]} 2024", "${strings.monthNames[1]} 2024")))
        assertTrue(months.toString(), months.indexOf("${strings.monthNames[2]} 2024") < months.indexOf("${strings.monthNames[1]} 2024"))
        assertTrue(months.toString(), months.any { it.startsWith("13.2 ") } && months.any { it.startsWith("7.00") })

        tap(top(act), "${strings.monthNames[2]} 2024")
        assertTrue(act.fragmentStack.last() is FStatMonth)
        waitUntil("shifts") { texts(top(act)).contains("05, 10:00") }

        tap(top(act), "05, 10:00")
        assertTrue(act.fragmentStack.last() is FStatShift)
        waitUntil("rides") { texts(top(act)).contains("2) 11:00 - 11:30") }
        waitUntil("addresses") { texts(top(act)).contains("Street 50.3") }
        val rides = texts(top(act))
        assertTrue(rides.toString(), rides.containsAll(listOf("1) 10:05 - 10:25", "Street 50.1")))
        assertTrue(rides.toString(), rides.any { it.startsWith("22 ") } && rides.any { it.startsWith("12.5 ") } && rides.any { it.startsWith("5.2 ") })

        // the inline dialog of a ride without transcript: "." and "" are refused, 15 is stored
        for (typed in listOf(".", "")) {
            tap(top(act), "1) 10:05 - 10:25")
            assertNotNull(act.vDialog)
            textViews(act.vDialog!!).filterIsInstance<EditText>().single().setText(typed)
            tap(act.vDialog!!, strings.save)
            assertNull(act.vDialog)
            assertNull(read("$stat/m202403/shift/s$shift/rideIncome/r$r1"))
        }
        tap(top(act), "1) 10:05 - 10:25")
        textViews(act.vDialog!!).filterIsInstance<EditText>().single().setText("15")
        tap(act.vDialog!!, strings.save)
        waitUntil("income stored") { (read("$stat/m202403/shift/s$shift/rideIncome/r$r1") as Number?)?.toDouble() == 15.0 }
        waitUntil("row shows 15") { texts(top(act)).any { it.startsWith("15.00 ") } }

        // print the shift
        val shiftHtml = printed(act) { act.toolbarActions!!.getChildAt(0).performClick() }
        assertTrue(shiftHtml, shiftHtml.contains("15.00") && shiftHtml.contains("22") && shiftHtml.contains("37.00") && shiftHtml.contains("Street 50.1"))

        // ride with transcript: details, receipt, track, edit
        tap(top(act), "2) 11:00 - 11:30")
        val ride = act.fragmentStack.last()
        assertTrue(ride is RideFragment)
        val details = texts(top(act))
        assertTrue(details.toString(), details.any { it.contains("\"Day\" 30 min") } && details.contains("Bag"))
        val receipt = printed(act) { tap(top(act), strings.printButtonText) }
        assertTrue(receipt, receipt.contains("Ann") && receipt.contains("22") && receipt.contains(strings.thanksForRide) && receipt.contains("Bag"))

        tap(top(act), strings.trackLabel)
        val track = act.fragmentStack.last() as TrackMapFragment
        waitUntil("map") { runCatching { track.map }.isSuccess }
        assertEquals(2, track.map.polylines.size)
        assertEquals(2, track.map.markers.size)
        act.popFragment()
        idle()

        // "." in the ride screen's sum is not saved either
        textViews(top(act)).filterIsInstance<EditText>()[0].setText(".")
        tap(top(act), strings.save)
        waitUntil("back after '.'") { act.fragmentStack.last() is FStatShift }
        assertEquals(22.0, (read("$stat/m202403/shift/s$shift/rideIncome/r$r2") as Number).toDouble(), 0.0)
        tap(top(act), "2) 11:00 - 11:30")

        val fields = textViews(top(act)).filterIsInstance<EditText>()
        fields[0].setText("25")
        fields[1].setText("late")
        tap(top(act), strings.save)
        waitUntil("back on the shift") { act.fragmentStack.last() is FStatShift }
        waitUntil("income 25") { (read("$stat/m202403/shift/s$shift/rideIncome/r$r2") as Number?)?.toDouble() == 25.0 }
        assertTrue((read("$stat/m202403/shift/s$shift/ride/r$r2") as String).contains("\"a14\":\"late\""))
        assertTrue(texts(top(act)).toString(), texts(top(act)).any { it.startsWith("25 ") })

        // the map icon of a ride row opens its track too
        tap(top(act), "\ue623")
        val iconTrack = act.fragmentStack.last() as TrackMapFragment
        waitUntil("icon map") { runCatching { iconTrack.map }.isSuccess }
        assertEquals(2, iconTrack.map.markers.size)
        act.popFragment()
        idle()

        // delete ride 1 through its dialog
        tap(top(act), "1) 10:05 - 10:25")
        tap(act.vDialog!!, strings.delete)
        waitUntil("ride 1 gone") { !texts(top(act)).contains("1) 10:05 - 10:25") }
        assertNull(read("$stat/m202403/shift/s$shift/ride/r$r1"))
        assertNull(read("$stat/m202403/shift/s$shift/rideIncome/r$r1"))

        // back to the month: print it, then delete the shift with a long tap
        act.popFragment()
        waitUntil("month reloaded") { texts(top(act)).any { it.startsWith("25.00") } }
        val monthHtml = printed(act) { act.toolbarActions!!.getChildAt(0).performClick() }
        assertTrue(monthHtml, monthHtml.contains("25.00") && monthHtml.contains("8.0"))
        clickable(find(top(act), "05, 10:00"), long = true).performLongClick()
        idle()
        tap(act.vDialog!!, strings.delete)
        waitUntil("shift gone") { !texts(top(act)).contains("05, 10:00") }
        assertNull(read("$stat/m202403/shift/s$shift"))

        act.popFragment()
        waitUntil("months reloaded") { !texts(top(act)).contains("${strings.monthNames[2]} 2024") }
    }
}
