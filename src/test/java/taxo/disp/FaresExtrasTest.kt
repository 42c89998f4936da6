/*
 * UI tests for the company's fare and extra lists and their editors, below and at Profi level.
 * Extension helpers on Act do the shared steps: list lays out the last RecyclerView shown so every
 * row gets a view holder, and rows reads each row's VSelectLine header and detail. addFare and
 * addExtra open an editor through the add glyph, fill it and save it. Each test checks the rows on
 * screen against the JSON strings stored at company/fares and company/dops, and restarts the app
 * to show that edits and order persist. The Profi test sets the owner's ownersFinance flag and
 * waits for profiLevelState 2 before opening any editor.
 */
package taxo.disp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import taxo.base.BaseSingletone
import taxo.base.ui.settings.DopsTouchCallback
import taxo.base.ui.settings.FDopEditor
import taxo.base.ui.settings.FDopsList
import taxo.base.ui.settings.FFareEditor
import taxo.base.ui.settings.FFareList
import taxo.base.ui.settings.FareTouchCallback
import taxo.base.views.VSelectLine

/** The company's fares and extras, with their Profi gates. */
class FaresExtrasTest : AppTest() {

    /**
     * Idles after the back press so the next assertion sees the settled back stack.
     */
    private fun Act.back() { onBackPressed(); idle() }

    /**
     * Takes the last RecyclerView among the shown views as the top screen's list. It is laid out
     * 1000×3000 so that every row is bound, because rows needs a view holder for each position and
     * would throw on one that is missing.
     */
    private fun Act.list(): RecyclerView = shown().filterIsInstance<RecyclerView>().last().apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
    }

    /** Header and detail of each row of the list shown. */
    private fun Act.rows(): List<Pair<String, String>> = list().let { list ->
        (0 until list.adapter!!.itemCount).map { views(list.findViewHolderForAdapterPosition(it)!!.itemView).filterIsInstance<VSelectLine>().single() }
            .map { it.vHeader.text.toString() to it.vDetail.text.toString() }
    }

    private fun Act.names() = rows().map { it.first }

    /** Adds a fare of the kind titled [kind], filling the fields that it shows. */
    private fun Act.addFare(kind: String, name: String, fill: (FFareEditor) -> Unit = {}) {
        // The add glyph opens a choice of fare kinds, and tapping a kind's title opens
        // FFareEditor.
        tap("\uE633")
        tap(kind)
        val editor = top() as FFareEditor
        // fill runs first so that it can add steps. Then each standard field is typed only if the
        // kind shows it; a time fare, for example, gets "2" and "4" in its included-time and
        // time-cost fields, which fares test reads back.
        fill(editor)
        listOf(editor.vName to name, editor.vInitialCharge to "10", editor.vInclDist to "1", editor.vInclTime to "2",
            editor.vCostDist to "3", editor.vCostTime to "4", editor.vCostIdleTime to "5", editor.vSpeedLimit to "6",
            editor.vFreeIdle to "7").filter { it.first.isShown }.forEach { (field, text) -> field.type(text) }
        tap(strings.save)
    }

    /**
     * The default fill types 5 as the simple cost. The name is typed after fill, so a fill that
     * switches the extra's type still ends with the name set.
     */
    private fun Act.addExtra(name: String, fill: (FDopEditor) -> Unit = { it.vSimpleCost.type("5") }) {
        tap("\uE633")
        val editor = top() as FDopEditor
        fill(editor)
        editor.vName.type(name)
        tap(strings.save)
    }

    /** Taps the add icon of the distance steps of the fare editor. */
    private fun FFareEditor.addDistanceStep() {
        // Clicks the first TextView inside vCostDistStepped whose text equals the add glyph, then
        // idles.
        views(vCostDistStepped).filterIsInstance<TextView>().first { it.text == "\ue633" }.performClick()
        idle()
    }

    /**
     * Null until any fares have been stored.
     */
    private fun fares() = read("${company()}/fares") as String?

    @Test
    fun faresAddEditDeleteReorder() {
        var act = startSignedIn()
        act.tap(strings.faresLabel())
        act.addFare(strings.fareAnyTitle, "Any")
        act.addFare(strings.fareByTimeTitle, "Time")
        act.addFare(strings.fareByDistanceTitle, "Dist")
        val rows = act.rows()
        assertEquals(listOf("Any", "Time", "Dist"), rows.map { it.first })
        // Every row's detail begins with the initial-charge label and the 10 that addFare types.
        assertTrue(rows.toString(), rows.all { it.second.startsWith(strings.initialCharge + " 10") })
        assertTrue(fares()!!, listOf("Any", "Time", "Dist").all { fares()!!.contains("\"$it\"") })

        act.tap("Time")
        val editor = act.top() as FFareEditor
        assertEquals(listOf("Time", "10", "2", "4"), listOf(editor.vName, editor.vInitialCharge, editor.vInclTime, editor.vCostTime).map { it.value() })
        editor.vName.type("Time 2")
        act.tap(strings.save)
        assertEquals(listOf("Any", "Time 2", "Dist"), act.names())

        act.tap("Any")
        act.tap("\ue63b")
        assertEquals(listOf("Time 2", "Dist"), act.names())
        val list = act.list()
        // Moving the row at position 1 onto position 0 swaps the two rows, so Dist comes first.
        // After the restart the list keeps that order.
        FareTouchCallback(act.top() as FFareList).onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        assertEquals(listOf("Dist", "Time 2"), act.names())
        act.back()
        // The home entry shows the fare count in parentheses.
        assertShows(act, strings.faresLabel() + " (2)")

        act = restart(act)
        act.tap(strings.faresLabel())
        assertEquals(listOf("Dist", "Time 2"), act.names())
    }

    @Test
    fun aSavedFareIsSyncedIntoTheDriversCopy() {
        val act = startSignedIn()
        act.tap(strings.faresLabel())
        act.addFare(strings.fareAnyTitle, "Fare")
        val stored = fares()!!
        // the driver who was given the fare on the driver's screen
        db(company()).child("drivers/d1").setValue(mapOf("profile" to "{\"a1\":\"d1\",\"a2\":\"Ann\"}", "fares" to "[]", "dops" to "[]"))
        db(company()).child("fares").setValue(stored.replace("\"av\":{\"a2\":[]}", "\"av\":{\"a2\":[\"d1\"]}"))
        idle()
        act.tap("Fare")
        (act.top() as FFareEditor).vName.type("Fare 2")
        act.tap(strings.save)
        val copy = read("${company()}/drivers/d1/fares") as String
        // Editing and saving the fare rewrites d1's copy, which must now contain the new name.
        assertTrue(copy, copy.contains("\"Fare 2\""))
    }

    @Test
    fun extrasAddEditDeleteReorder() {
        var act = startSignedIn()
        act.tap(strings.dopsLabel())
        for (name in listOf("Seat", "Bags", "Pets")) act.addExtra(name)
        assertEquals(listOf("Seat", "Bags", "Pets"), act.names())

        act.tap("Bags")
        val editor = act.top() as FDopEditor
        assertEquals(listOf("Bags", "5"), listOf(editor.vName.value(), editor.vSimpleCost.value()))
        editor.vName.type("Luggage")
        act.tap(strings.save)
        act.tap("Seat")
        act.tap("\ue63b")
        assertEquals(listOf("Luggage", "Pets"), act.names())
        val list = act.list()
        // Moving position 0 onto position 1 swaps Luggage and Pets.
        DopsTouchCallback(act.top() as FDopsList).onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        assertEquals(listOf("Pets", "Luggage"), act.names())
        act.back()
        assertShows(act, strings.dopsLabel() + " (2)")

        act = restart(act)
        act.tap(strings.dopsLabel())
        assertEquals(listOf("Pets", "Luggage"), act.names())
    }

    @Test
    fun emptyRequiredFieldsShowTheMessageAndSaveNothing() {
        val act = startSignedIn()
        // Captured before anything is done, so the equality check holds even when fares is null,
        // proving that the failed save wrote nothing.
        val before = fares()
        act.tap(strings.faresLabel())
        act.tap("\uE633")
        act.tap(strings.fareAnyTitle)
        val fare = act.top() as FFareEditor
        fare.vName.type("No charges")
        act.tap(strings.save)
        assertEquals(strings.fillRequiredFields, ShadowToast.getTextOfLatestToast())
        // Only the initial charge and the distance cost are flagged; the typed name has no error.
        assertEquals(listOf(null, strings.fieldRequired, strings.fieldRequired),
            listOf(fare.vName, fare.vInitialCharge, fare.vCostDist).map { it.error?.toString() })
        assertTop(act, FFareEditor::class.java)
        assertEquals(before, fares())
        act.back()
        // Nothing was saved, so the fare list is empty.
        assertEquals(emptyList<String>(), act.names())
        act.back()

        val dops = read("${company()}/dops")
        act.tap(strings.dopsLabel())
        act.tap("\uE633")
        val extra = act.top() as FDopEditor
        act.tap(strings.save)
        // An extra with no name is flagged on its name, stays open and leaves dops untouched.
        assertEquals(strings.fieldRequired, extra.vName.error.toString())
        assertTop(act, FDopEditor::class.java)
        assertEquals(dops, read("${company()}/dops"))
    }

    @Test
    fun belowProfiSteppedRowsAndNonSimpleExtrasAskForProfi() {
        val act = startSignedIn()
        act.tap(strings.faresLabel())
        act.tap("\uE633")
        act.tap(strings.fareAnyTitle)
        val fare = act.top() as FFareEditor
        // Below Profi the add step tap adds no row and shows the stepped-tariff hint with its
        // offer instead.
        fare.addDistanceStep()
        assertEquals(0, fare.distSteps.size)
        assertShows(act, strings.steppedTariffHint)
        act.tap(strings.tryOrBuy())
        assertShows(act, strings.nolimitDescription)
        act.tap(strings.close)
        act.back()
        act.back()

        act.tap(strings.dopsLabel())
        act.tap("\uE633")
        val extra = act.top() as FDopEditor
        act.tap(strings.dopTypeHeader)
        // Below Profi, choosing the second extra type shows the multipliers hint, keeps status 0
        // and leaves the simple cost field shown.
        act.tap(strings.dopTypeNames[1])
        assertShows(act, strings.multipliersSubscriptionHint)
        assertEquals(0, extra.dop.status)
        assertTrue(extra.vSimpleCost.isShown)
    }

    @Test
    fun atProfiLevelSteppedRowsAndMultipliersAreAllowed() {
        db("ownersFinance/owner1/profi").setValue(true)
        val act = startSignedIn()
        waitUntil("Profi level") { BaseSingletone.profiLevelState.value == 2 }
        act.tap(strings.faresLabel())
        act.addFare(strings.fareAnyTitle, "Stepped") { editor ->
            editor.addDistanceStep()
            editor.addDistanceStep()
            // Steps entered as 10→2 and then 5→3 are stored sorted by their first value, as
            // [{5,3},{10,2}], which the check on the stored JSON expects.
            editor.distSteps[0].let { it.firstLayout.type("10"); it.secondLayout.type("2") }
            editor.distSteps[1].let { it.firstLayout.type("5"); it.secondLayout.type("3") }
        }
        // A stepped fare's detail line contains the from word with spaces around it.
        assertTrue(act.rows().single().second.contains(" " + strings.fromWord() + " "))
        assertTrue(fares()!!, fares()!!.contains("[{\"a1\":5.0,\"a2\":3.0},{\"a1\":10.0,\"a2\":2.0}]"))
        act.back()

        act.tap(strings.dopsLabel())
        act.addExtra("Night") { editor ->
            act.tap(strings.dopTypeHeader)
            act.tap(strings.dopTypeNames[1])
            // At Profi the second type sets the extra's status to 1, and the multiplier fields
            // take the values that then show as "x1.5" in the row.
            assertEquals(1, editor.dop.status)
            editor.vMulDist.type("1.5")
            editor.vMulTime.type("2")
        }
        assertTrue(act.rows().single().second.contains(strings.mulDistHint + " x1.5"))
    }
}
