package taxo.disp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.ui.settings.DopsTouchCallback
import taxo.base.ui.settings.FDopEditor
import taxo.base.ui.settings.FDopsList
import taxo.base.ui.settings.FFareEditor
import taxo.base.ui.settings.FFareList
import taxo.base.ui.settings.FareTouchCallback
import taxo.disp.firebase.FirebaseRepository
import taxo.disp.home.FCompany

@RunWith(RobolectricTestRunner::class)
class FaresScratchTest {

    private val s get() = BaseSingletone.strings

    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()

    @Before
    fun signIn() {
        FirebaseAuth.getInstance().signOut()
        FirebaseRepository.clearCache()
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(GoogleSignInAccount("gid", "o@x").idToken, null))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): Act = Robolectric.buildActivity(Act::class.java).setup().get().also { idle() }

    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    private fun Act.shown() = views(window.decorView).filter { it.isShown }

    private fun Act.texts() = shown().filterIsInstance<TextView>().map { it.text.toString() }

    private fun Act.tap(prefix: String) {
        var v: View? = shown().filterIsInstance<TextView>().lastOrNull { it.text.toString().startsWith(prefix) }
            ?: throw AssertionError("no " + prefix + " in " + shown().filterIsInstance<TextView>().map { it.text.toString() })
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    private fun Act.top(): BaseFragment = fragmentStack.last()

    private fun read(path: String): Any? {
        var result: Any? = null
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        return result
    }

    private val co get() = "owners/" + FirebaseAuth.getInstance().currentUser!!.uid + "/companies/base"

    private fun TextInputLayout.type(text: String) = editText!!.setText(text)

    private fun Act.addFare(kindTitle: String, name: String) {
        tap("\uE633")
        tap(kindTitle)
        val e = top() as FFareEditor
        e.vName.type(name)
        e.vInitialCharge.type("10")
        e.vInclDist.type("1")
        e.vInclTime.type("2")
        e.vCostDist.type("3")
        e.vCostTime.type("4")
        e.vCostIdleTime.type("5")
        e.vSpeedLimit.type("6")
        e.vFreeIdle.type("7")
        tap(s.save)
    }

    private fun Act.rowHeaders(): List<String> {
        val rv = shown().filterIsInstance<RecyclerView>().last()
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 3000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { views(it).filterIsInstance<TextView>().map { t -> t.text.toString() }.first { t -> t.length > 3 } }
    }

    @Test
    fun faresJob() {
        var act = launch()
        act.tap(s.faresLabel())
        assertTrue(act.top() is FFareList)
        act.addFare(s.fareAnyTitle, "Any fare")
        act.addFare(s.fareByTimeTitle, "Time fare")
        act.addFare(s.fareByDistanceTitle, "Dist fare")
        assertEquals(listOf("Any fare", "Time fare", "Dist fare"), act.rowHeaders())
        val details = act.texts()
        assertEquals(details.toString(), 3, details.count { it.startsWith(s.initialCharge + " ") })
        assertEquals(3, (read("$co/fares") as String).split("a1003").size - 1)

        // edit comes back when opened again
        act.tap("Time fare")
        var e = act.top() as FFareEditor
        assertEquals("Time fare", e.vName.editText!!.text.toString())
        e.vName.type("Time fare 2")
        e.vIcon.performClick(); idle()
        act.shown().filterIsInstance<TextInputLayout>().last { it.hint == s.acronym }.type("ABCD")
        act.tap(s.ok())
        assertEquals("ABC", e.vIcon.acronym)
        act.tap(s.minimalChargeType)
        act.tap(s.minimalChargeTypes[0])
        act.tap(s.costMethod)
        act.tap(s.costMethods[0])
        act.tap(s.save)
        assertTrue((read("$co/fares") as String).contains("\"a1003\":\"Time fare 2\",\"a1004\":\"ABC\",\"a1\":0"))
        assertEquals(listOf("Any fare", "Time fare 2", "Dist fare"), act.rowHeaders())

        // an empty required field shows the message and saves nothing
        val before = read("$co/fares")
        act.tap("\uE633")
        act.tap(s.fareAnyTitle)
        act.tap(s.save)
        assertEquals(s.fillRequiredFields, ShadowToast.getTextOfLatestToast())
        assertEquals(s.fieldRequired, (act.top() as FFareEditor).vName.error.toString())
        assertEquals(before, read("$co/fares"))

        // below Profi level a stepped row asks for Profi
        e = act.top() as FFareEditor
        views(e.vCostDistStepped).filterIsInstance<TextView>().first { it.text == "\ue633" }.performClick()
        idle()
        assertEquals(0, e.distSteps.size)
        assertTrue(act.texts().contains(s.steppedTariffHint))
        act.tap(s.tryOrBuy())
        assertTrue(act.texts().contains(s.nolimitDescription))
        act.tap(s.close)
        act.onBackPressed()
        idle()

        // drag reorders
        val rv = act.shown().filterIsInstance<RecyclerView>().last()
        val cb = FareTouchCallback(act.top() as FFareList)
        assertEquals(ItemTouchHelper.UP or ItemTouchHelper.DOWN, cb.getMovementFlags(rv, rv.findViewHolderForAdapterPosition(0)!!) shr 16)
        assertTrue(cb.onMove(rv, rv.findViewHolderForAdapterPosition(2)!!, rv.findViewHolderForAdapterPosition(0)!!))
        assertEquals(listOf("Dist fare", "Any fare", "Time fare 2"), act.rowHeaders())

        // delete
        act.tap("Any fare")
        act.tap("\ue63b")
        assertEquals(listOf("Dist fare", "Time fare 2"), act.rowHeaders())

        // company count
        act.onBackPressed()
        idle()
        assertTrue(act.texts().toString(), act.texts().contains(s.faresLabel() + " (2)"))

        // the order stays after a restart
        act.finish()
        FirebaseRepository.clearCache()
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        act = launch()
        act.tap(s.faresLabel())
        assertEquals(listOf("Dist fare", "Time fare 2"), act.rowHeaders())
    }

    @Test
    fun extrasJob() {
        var act = launch()
        act.tap(s.dopsLabel())
        assertTrue(act.top() is FDopsList)
        for (name in listOf("Child seat", "Luggage", "Pets")) {
            act.tap("\uE633")
            val e = act.top() as FDopEditor
            e.vName.type(name)
            e.vSimpleCost.type("5")
            act.tap(s.save)
        }
        assertEquals(listOf("Child seat", "Luggage", "Pets"), act.rowHeaders())

        // a multiplier type asks for Profi and goes back to simple
        act.tap("Luggage")
        var e = act.top() as FDopEditor
        assertEquals("Luggage", e.vName.editText!!.text.toString())
        act.tap(s.dopTypeHeader)
        act.tap(s.dopTypeNames[1])
        assertTrue(act.texts().contains(s.multipliersSubscriptionHint))
        assertEquals(0, e.dop.status)
        act.tap(s.close)
        e.vName.type("Bags")
        act.tap(s.save)
        assertEquals(listOf("Child seat", "Bags", "Pets"), act.rowHeaders())

        // empty name saves nothing
        act.tap("\uE633")
        act.tap(s.save)
        assertEquals(s.fieldRequired, (act.top() as FDopEditor).vName.error.toString())
        act.onBackPressed()
        idle()

        val rv = act.shown().filterIsInstance<RecyclerView>().last()
        assertTrue(DopsTouchCallback(act.top() as FDopsList).onMove(rv, rv.findViewHolderForAdapterPosition(0)!!, rv.findViewHolderForAdapterPosition(2)!!))
        assertEquals(listOf("Bags", "Pets", "Child seat"), act.rowHeaders())

        act.tap("Pets")
        act.tap("\ue63b")
        assertEquals(listOf("Bags", "Child seat"), act.rowHeaders())
        act.onBackPressed()
        idle()
        assertTrue(act.texts().contains(s.dopsLabel() + " (2)"))

        act.finish()
        FirebaseRepository.clearCache()
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        act = launch()
        act.tap(s.dopsLabel())
        assertEquals(listOf("Bags", "Child seat"), act.rowHeaders())
    }

    @Test
    fun driversCopy() {
        val act = launch()
        act.tap(s.faresLabel())
        act.addFare(s.fareAnyTitle, "Fare")
        act.onBackPressed(); idle()
        act.tap(s.dopsLabel())
        act.tap("\uE633")
        (act.top() as FDopEditor).vName.type("Seat")
        (act.top() as FDopEditor).vSimpleCost.type("2")
        act.tap(s.save)
        act.onBackPressed(); idle()
        act.tap(s.driversLabel + " (")
        act.tap("\ue633")
        act.tap("Fare")
        act.tap("Seat")
        act.tap(s.save)
        val id = FirebaseRepository.getCachedOwnerInfo()!!.companies["base"]!!.drivers.keys.single()
        assertTrue(read("$co/drivers/$id/fares") as String, (read("$co/drivers/$id/fares") as String).contains("Fare"))
        assertTrue((read("$co/drivers/$id/dops") as String).contains("Seat"))
        // an edit of the fare reaches the driver's copy
        while (act.top() !is FCompany) { act.onBackPressed(); idle() }
        act.tap(s.faresLabel())
        act.tap("Fare")
        (act.top() as FFareEditor).vName.type("Fare 2")
        act.tap(s.save)
        assertTrue((read("$co/drivers/$id/fares") as String).contains("Fare 2"))
    }

    @Test
    fun profiAllowsSteppedRowsAndMultipliers() {
        FirebaseDatabase.getInstance().reference.child("ownersFinance/gid/profi").setValue(true)
        val act = launch()
        val until = System.currentTimeMillis() + 5000
        while (BaseSingletone.profiLevelState.value != 2 && System.currentTimeMillis() < until) { Thread.sleep(20); idle() }
        act.tap(s.faresLabel())
        act.tap("\uE633")
        act.tap(s.fareAnyTitle)
        val e = act.top() as FFareEditor
        views(e.vCostDistStepped).filterIsInstance<TextView>().first { it.text == "\ue633" }.performClick()
        assertEquals(1, e.distSteps.size)
        e.distSteps[0].firstLayout.type("5")
        e.distSteps[0].secondLayout.type("2")
        e.vName.type("Stepped")
        e.vInitialCharge.type("10")
        e.vInclDist.type("1")
        e.vInclTime.type("2")
        e.vCostTime.type("4")
        e.vCostIdleTime.type("5")
        e.vSpeedLimit.type("6")
        e.vFreeIdle.type("7")
        act.tap(s.save)
        assertTrue(act.texts().any { it.contains(" " + s.fromWord() + " ") })
        assertTrue((read("$co/fares") as String).contains("\"a12\":[{\"a1\":5.0,\"a2\":2.0}]"))
        act.onBackPressed(); idle()
        act.tap(s.dopsLabel())
        act.tap("\uE633")
        act.tap(s.dopTypeHeader)
        act.tap(s.dopTypeNames[1])
        assertEquals(1, (act.top() as FDopEditor).dop.status)
    }
}
