/*
 * Checks a driver's statistics screens: months, shifts, rides, a ride's detail and track map,
 * editing and deleting, and the printed reports. Before each test a local statistics server is
 * started and its address is published as a system property; it is stopped after each test.
 * store() writes the company, the driver and three rides, and the tests derive every expected
 * total and label from those values. The Robolectric shadows replace the geocoder with "Street
 * <latitude>" addresses, give the WebView a print adapter that writes nothing, and count print
 * jobs. printed() captures the HTML a report loads and finishes the page load by hand so the print
 * step runs.
 */
package taxo.disp

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import app.print.WebViewLoader
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import statfunctions.StatFunctionsServer
import taxo.base.ui.statistic.FStatMonth
import taxo.base.ui.statistic.FStatShift
import taxo.base.ui.statistic.FStatistic
import taxo.base.ui.statistic.RideFragment
import taxo.base.ui.statistic.TrackMapFragment
import java.util.Calendar
import java.util.Locale

/** The host's WebView has no print adapter: one that prints nothing. */
@Implements(WebView::class)
class StatsWebViewShadow : ShadowWebView() {
    /**
     * Gives the app a print adapter whose layout and write callbacks do nothing, so a print job
     * can be created.
     */
    @Implementation
    protected fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?, cancellationSignal: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?) {}
        override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor?, cancellationSignal: CancellationSignal?, callback: WriteResultCallback?) {}
    }
}

/** The host has no print service: counts the jobs handed to the print manager. */
@Implements(PrintManager::class)
class StatsPrintManagerShadow {
    @Implementation
    protected fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        // The test only counts jobs; the returned null stands for no PrintJob.
        jobs++
        return null
    }

    /**
     * Shared by all tests, so callers compare it against the count read before printing, not
     * against zero.
     */
    companion object { var jobs = 0 }
}

/** The host has no geocoder: an address named after the latitude. */
@Implements(Geocoder::class)
class StatsGeocoderShadow {
    /**
     * Addresses depend only on latitude: the track's first point gives "Street 50.1" and its last
     * "Street 50.3".
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, "Street $latitude") })
}

/** A driver's statistics and printed reports, reached from the driver's details. */
@Config(shadows = [StatsGeocoderShadow::class, StatsWebViewShadow::class, StatsPrintManagerShadow::class])
class StatisticsTest : AppTest() {

    /**
     * Months are 1-based here and turned into Calendar's 0-based index; seconds and milliseconds
     * are zeroed so the keys built from these times are exact. The local time zone is used,
     * matching the clock labels shown.
     */
    private fun at(month: Int, day: Int, hour: Int, minute: Int) =
        Calendar.getInstance().apply { set(2024, month - 1, day, hour, minute, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    private val shift = at(3, 5, 10, 0)
    private val r1 = at(3, 5, 10, 5)
    private val r2 = at(3, 5, 11, 0)
    private val march get() = "${strings.monthNames[2]} 2024"
    /**
     * Ride 1 starts at 10:05 and ends 20 minutes later, ride 2 at 11:00 for 30 minutes, which
     * gives these numbered labels.
     */
    private val ride1 = "1) 10:05 - 10:25"
    private val ride2 = "2) 11:00 - 11:30"
    /**
     * The driver key joins the signed-in uid, the company id "base" and the driver id; the month
     * key is m plus year and month, the shift key is s plus the shift's start in milliseconds.
     */
    private val shiftPath = "drivers/owner1_base_d1/statistic/month/m202403/shift/s$shift"

    @Before
    fun statisticsServer() {
        // The server's address, returned by start, is published under the stat.functions.url
        // property.
        System.setProperty("stat.functions.url", StatFunctionsServer.start(0))
    }

    @After
    fun statisticsServerOff() {
        StatFunctionsServer.stop()
    }

    /** A driver with two rides in a March shift (the second with a fare transcript and an extra) and one in February. */
    private fun store() {
        db("${company()}/info").setValue(mapOf("id" to "base", "name" to "Co"))
        db("${company()}/drivers/d1").setValue(mapOf("profile" to "{\"a1\":\"d1\",\"a2\":\"Ann\",\"a4\":\"ann@x\"}", "fares" to "[]", "dops" to "[]"))
        val track = "[50.1,30.1,50.2,30.2,50.3,30.3]"
        // Ride 1: a3 is 12.5 and a4 is 5200. Together with ride 2 (a3 20, overridden by a
        // rideIncome of 22; a4 8000), the March total is expected as 12.5 + 22 = 34.50, and 5200 +
        // 8000 as 13.2.
        db("$shiftPath/ride/r$r1").setValue("{\"a1\":$r1,\"a2\":${r1 + 20 * 60000},\"a3\":12.5,\"a4\":5200,\"a5\":$track}")
        db("$shiftPath/ride/r$r2").setValue("{\"a1\":$r2,\"a2\":${r2 + 30 * 60000},\"a3\":20,\"a4\":8000,\"a5\":$track," +
                "\"a6\":[{\"a1\":\"Day\",\"a2\":\"30 min\",\"a3\":\"8.0\",\"a4\":\"9\",\"a5\":\"11\"}],\"a7\":[{\"a1\":\"Bag\",\"a2\":\"1\"}]}")
        // This override, not ride 2's own 20, is the sum shown and printed for that ride.
        db("$shiftPath/rideIncome/r$r2").setValue(22.0)
        val feb = at(2, 10, 9, 0)
        // A single February ride with a3 of 7 makes a second month, whose total is expected as
        // 7.00.
        db("drivers/owner1_base_d1/statistic/month/m202402/shift/s$feb/ride/r${feb + 60000}")
            .setValue("{\"a1\":${feb + 60000},\"a2\":${feb + 600000},\"a3\":7,\"a4\":3000}")
    }

    /** Signs in, opens the driver from the drivers list and taps Statistics; waits for the months. */
    private fun openStatistics(): Act {
        store()
        val act = startSignedIn()
        act.tap(strings.driversLabel + " (")
        act.tap("ann@x")
        act.tap(strings.statisticsButton)
        assertTop(act, FStatistic::class.java)
        // 34.50 is March's total, so its appearance means the month list has loaded.
        waitUntil("months") { act.screen().any { it.startsWith("34.50") } }
        return act
    }

    /** The view of the screen on top (the container keeps the views of the whole stack). */
    private fun Act.topView(): View = vFragmentContainer.getChildAt(vFragmentContainer.childCount - 1)

    /**
     * Only visible text views count, so labels of hidden parts of the top screen are ignored.
     */
    private fun Act.labels(): List<TextView> = views(topView()).filter { it.isShown }.filterIsInstance<TextView>()

    private fun Act.screen(): List<String> = labels().map { it.text.toString() }

    private fun Act.openShift() {
        tap(march)
        assertTop(this, FStatMonth::class.java)
        // A shift is labelled by its day and start time, taken from the shift key.
        waitUntil("shifts") { screen().contains("05, 10:00") }
        tap("05, 10:00")
        assertTop(this, FStatShift::class.java)
        // Addresses arrive later than the rides, so the test waits for the last track point's
        // street.
        waitUntil("addresses") { screen().contains("Street 50.3") }
    }

    private fun Act.fields(root: View) = views(root).filterIsInstance<EditText>()

    /** Sets the sum in a ride's inline dialog (ride 1 has no transcript) and saves. */
    private fun Act.saveDialogSum(text: String) {
        tap(ride1)
        // Ride 1's dialog must hold exactly one text field; single fails otherwise.
        fields(vDialog!!).single().setText(text)
        tap(strings.save)
    }

    /**
     * Null while no override is stored, and also after the ride is deleted.
     */
    private fun income(ride: Long) = (read("$shiftPath/rideIncome/r$ride") as Number?)?.toDouble()

    /** Runs [print] and hands the page loaded in the print WebView to the print manager; returns its HTML. */
    private fun printed(print: () -> Unit): String {
        print()
        idle()
        val view = WebViewLoader.webView!!
        // The report's HTML is taken from the last data loaded into the print WebView, before
        // printing starts.
        val html = shadowOf(view).lastLoadDataWithBaseURL.data
        val jobs = StatsPrintManagerShadow.jobs
        // The page load is finished by hand. The app's client must then hand exactly one job to
        // the print manager.
        shadowOf(view).webViewClient.onPageFinished(view, "file:///android_asset/")
        assertEquals(jobs + 1, StatsPrintManagerShadow.jobs)
        return html
    }

    private fun assertHas(html: String, vararg parts: String) = parts.forEach { assertTrue("'$it' not in $html", html.contains(it)) }

    @Test
    fun monthsShiftsRidesEditDeleteAndTrack() {
        val act = openStatistics()
        val months = act.screen()
        // Months run newest first: March must be present and come before February.
        assertTrue(months.toString(), months.indexOf(march) in 0 until months.indexOf("${strings.monthNames[1]} 2024"))
        assertTrue(months.toString(), months.any { it.startsWith("13.2 ") } && months.any { it.startsWith("7.00") })

        act.openShift()
        val rides = act.screen()
        assertTrue(rides.toString(), rides.containsAll(listOf(ride1, ride2, "Street 50.1", "Street 50.3")))
        // Ride 2 shows 22 from its override, and the distances 5200 and 8000 show as 5.2 and 8.0.
        assertTrue(rides.toString(), listOf("22 ", "12.5 ", "5.2 ", "8.0 ").all { p -> rides.any { it.startsWith(p) } })

        act.saveDialogSum("15")
        waitUntil("income stored") { income(r1) == 15.0 }
        waitUntil("15 shown") { act.screen().any { it.startsWith("15.00 ") } }

        act.tap(ride2)
        assertTop(act, RideFragment::class.java)
        assertTrue(act.screen().toString(), act.screen().any { it.contains("\"Day\" 30 min") } && act.screen().contains("Bag"))
        act.tap(strings.trackLabel)
        val track = act.top() as TrackMapFragment
        // Reading track.map fails until the map is ready, so a successful read is the signal to go
        // on.
        waitUntil("map") { runCatching { track.map }.isSuccess }
        // The polyline keeps every track point, while markers are set only on the first and last.
        assertEquals(listOf(LatLng(50.1, 30.1), LatLng(50.2, 30.2), LatLng(50.3, 30.3)), track.map.polylines.last().points)
        assertEquals(listOf(LatLng(50.1, 30.1), LatLng(50.3, 30.3)), track.map.markers.map { it.position })
        act.popFragment()
        idle()
        // On the ride screen the first field is the sum and the second a note, stored in the ride
        // JSON as a14.
        act.fields(act.topView())[0].setText("25")
        act.fields(act.topView())[1].setText("late")
        act.tap(strings.save)
        waitUntil("back on the shift") { act.top() is FStatShift }
        assertEquals(25.0, income(r2))
        assertTrue((read("$shiftPath/ride/r$r2") as String).contains("\"a14\":\"late\""))
        assertTrue(act.screen().any { it.startsWith("25 ") })

        act.tap(ride1)
        act.tap(strings.delete)
        waitUntil("ride 1 gone") { !act.screen().contains(ride1) }
        // Deleting a ride removes both its ride entry and its income override.
        assertNull(read("$shiftPath/ride/r$r1"))
        assertNull(read("$shiftPath/rideIncome/r$r1"))

        act.popFragment()
        // With ride 1 gone, the month total is ride 2's 25, shown as 25.00.
        waitUntil("month reloaded") { act.screen().any { it.startsWith("25.00") } }
        var row: View = act.labels().single { it.text.toString() == "05, 10:00" }
        // The long-clickable row is an ancestor of the label, so the test walks up the parents
        // until it finds it.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        idle()
        act.tap(strings.delete)
        waitUntil("shift gone") { !act.screen().contains("05, 10:00") }
        assertNull(read(shiftPath))
    }

    @Test
    fun monthShiftAndRideArePrinted() {
        val act = openStatistics()
        act.tap(march)
        waitUntil("shifts") { act.screen().contains("05, 10:00") }
        // The first toolbar action prints; the month report must carry the 34.50 total and 13.2.
        assertHas(printed { act.toolbarActions!!.getChildAt(0).performClick() }, "34.50", "13.2")

        act.tap("05, 10:00")
        waitUntil("addresses") { act.screen().contains("Street 50.3") }
        // The shift report lists each ride's sum (12.5, 22), their total 34.5 and the first and
        // last addresses.
        assertHas(printed { act.toolbarActions!!.getChildAt(0).performClick() }, "12.5 ", "22 ", "34.5 ", "Street 50.1", "Street 50.3")

        act.tap(ride2)
        // The ride report carries the driver's name from the profile, the overridden sum and the
        // extra.
        assertHas(printed { act.tap(strings.printButtonText) }, "Ann", "22", "Bag", "Street 50.1", strings.thanksForRide)
    }

    @Test
    fun sumTypedAsDotOrLeftEmptyIsNotSaved() {
        val act = openStatistics()
        act.openShift()
        // Neither "." nor an empty field is a number: the dialog closes without storing an income,
        // and ride 2 keeps its 22.
        for (typed in listOf(".", "")) {
            act.saveDialogSum(typed)
            assertNull(act.vDialog)
            assertNull(income(r1))

            act.tap(ride2)
            act.fields(act.topView())[0].setText(typed)
            act.tap(strings.save)
            waitUntil("back on the shift") { act.top() is FStatShift }
            assertEquals(22.0, income(r2))
        }
        assertTrue(act.screen().containsAll(listOf(ride1, ride2)))
    }
}
