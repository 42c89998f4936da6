package taxo.disp

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import taxo.base.BaseSingletone
import taxo.disp.firebase.FirebaseRepository
import taxo.disp.home.FCompany
import taxo.disp.home.FDriverDetails
import taxo.disp.home.FDriversList
import taxo.disp.login.LoginScreen
import java.time.Duration

// Scratch checks of the start, login, push and Profi jobs (helper "start"); the lead turns them into tests.
@RunWith(RobolectricTestRunner::class)
class StartScratchTest {

    private val strings get() = BaseSingletone.strings

    @Before
    fun signedOut() {
        FirebaseAuth.getInstance().signOut()
        FirebaseRepository.clearCache()
        BaseSingletone.profiActivatedFlow.value = false
        BaseSingletone.activationLevelFlow.value = 0
    }

    @After
    fun koinOff() {
        stopKoin()
        // koin-compose keeps the first Koin's root scope in a static CompositionLocal default: make it
        // read the next test's Koin
        for (name in listOf("LocalKoinScope", "LocalKoinApplication")) {
            val local = Class.forName("org.koin.compose.KoinApplicationKt").getDeclaredField(name).apply { isAccessible = true }.get(null)
            val holder = androidx.compose.runtime.CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.get(local)
            @Suppress("UNCHECKED_CAST")
            val producer = Class.forName("org.koin.compose.KoinApplicationKt\$$name\$1").getField("INSTANCE").apply { isAccessible = true }.get(null) as () -> Any
            holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, lazy(producer))
        }
    }

    private fun idle() {
        // frames only when the clock moves (a frame each 16 ms): a spinning progress indicator
        // would otherwise keep the looper busy for ever
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
    }

    private fun composeViews(v: View, out: MutableList<ComposeView> = ArrayList()): List<ComposeView> {
        if (v is ComposeView) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) composeViews(v.getChildAt(i), out)
        return out
    }

    private fun nodes(n: SemanticsNode, out: MutableList<SemanticsNode> = ArrayList()): List<SemanticsNode> {
        out.add(n)
        n.children.forEach { nodes(it, out) }
        return out
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""

    private fun allNodes(root: View) = composeViews(root).flatMap { cv ->
        nodes((cv.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
    }

    private fun texts(root: View) = allNodes(root).map(::text).filter { it.isNotEmpty() }

    private fun click(root: View, label: String) {
        val node = allNodes(root).firstOrNull { text(it) == label && it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertNotNull("no clickable '$label' in ${texts(root)}", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun screen(act: Act) = act.vFragmentContainer
    private fun drawer(act: Act) = act.vDrawerLayout.getChildAt(1)

    private fun start(intent: Intent? = null): ActivityController<Act> {
        val c = if (intent == null) Robolectric.buildActivity(Act::class.java) else Robolectric.buildActivity(Act::class.java, intent)
        c.setup()
        idle()
        return c
    }

    private fun signInThroughScreen(act: Act, account: GoogleSignInAccount?) {
        click(screen(act), strings.signIn)
        val started = shadowOf(act).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.action)
        val data = Intent()
        if (account != null) data.putExtra("googleSignInAccount", account)
        shadowOf(act).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
    }

    private fun read(path: String): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        return value
    }

    @Test
    fun startLoginDrawerLogoutExit() {
        val act = start().get()
        assertTrue(act.fragmentStack.last() is LoginScreen)
        val shown = texts(screen(act))
        assertTrue(shown.toString(), shown.contains(strings.account()) && shown.contains(strings.signIn))
        assertFalse(texts(drawer(act)).contains(strings.myCompany()))

        signInThroughScreen(act, GoogleSignInAccount("gid", "o@x"))
        assertEquals("gid", FirebaseAuth.getInstance().currentUser?.uid)
        assertTrue(act.fragmentStack.last() is FCompany)
        assertTrue(texts(drawer(act)).contains(strings.myCompany()))

        click(drawer(act), strings.account())
        assertTrue(act.fragmentStack.last() is LoginScreen)
        assertTrue(texts(screen(act)).containsAll(listOf(strings.welcome, strings.logout)))
        click(screen(act), strings.logout)
        waitUntil("signed out") { texts(screen(act)).contains(strings.signIn) }
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertFalse(texts(drawer(act)).contains(strings.myCompany()))

        click(drawer(act), strings.menuExit)
        assertTrue(act.isFinishing)
    }

    @Test
    fun failedSignInShowsSignInAgain() {
        val act = start().get()
        signInThroughScreen(act, null)
        waitUntil("sign-in button again") { texts(screen(act)).contains(strings.signIn) }
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertTrue(act.fragmentStack.last() is LoginScreen)
    }

    private fun signInDirect() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(GoogleSignInAccount("gid", "o@x").idToken, null))
    }

    private fun storeDrivers(vararg ids: String) {
        val base = FirebaseDatabase.getInstance().reference.child("owners/gid/companies/base")
        base.child("info").setValue(mapOf("id" to "base", "name" to "Co"))
        ids.forEach { id ->
            base.child("drivers/$id").setValue(mapOf("profile" to "{\"a1\":\"$id\",\"a2\":\"Name $id\"}", "fares" to "[]", "dops" to "[]"))
        }
    }

    private fun push(event: String, driverId: String, ownerId: String) {
        Robolectric.buildService(FMService::class.java, Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("event", event).putExtra("driverId", driverId).putExtra("ownerId", ownerId)).create().startCommand(0, 1)
        idle()
    }

    private fun notifications(): List<Notification> {
        val nm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        return shadowOf(nm).allNotifications
    }

    @Test
    fun pushMessagesOpenTheDriver() {
        signInDirect()
        storeDrivers("d1")
        push("shiftOn", "d1", "gid")
        assertEquals(1, notifications().size)
        val n = notifications()[0]
        assertTrue(n.extras.getString(Notification.EXTRA_TITLE)!!.contains("Name d1"))
        assertEquals("Shifts", n.channelId)
        assertEquals(strings.shiftStarted, n.extras.getString(Notification.EXTRA_TEXT))

        push("driverDisconnected", "d1", "gid")
        assertEquals(2, notifications().size)
        assertEquals(1, notifications().count { it.channelId == "Accounts" })

        push("shiftOn", "d1", "someone else")
        push("madeUp", "d1", "gid")
        assertEquals(2, notifications().size)

        val tap = shadowOf(notifications().last().contentIntent).savedIntent
        val act = start(tap).get()
        val top = act.fragmentStack.last()
        assertTrue(top.toString(), top is FDriverDetails && top.driver.profile.id == "d1")
    }

    @Test
    fun tokenAndEmailInOwnersProfileAfterSignIn() {
        val act = start().get()
        signInThroughScreen(act, GoogleSignInAccount("gid", "o@x"))
        waitUntil("profile written") { read("ownersPersonalInfo/gid/fmToken") != null }
        val token = PreferenceManager.getDefaultSharedPreferences(act).getString("fmToken", "")
        assertTrue(token!!.isNotEmpty())
        assertEquals(token, read("ownersPersonalInfo/gid/fmToken"))
        assertEquals("o@x", read("ownersPersonalInfo/gid/email"))
        assertEquals(false, read("ownersPersonalInfo/gid/profi"))
    }

    @Test
    fun profiDialogPurchaseLeavesUnpaid() {
        signInDirect()
        storeDrivers("d1", "d2", "d3")
        val act = start().get()
        waitUntil("billing answered") { BaseSingletone.profiLevelState.value == 1 }
        click(drawer(act), strings.menuProfi)
        assertNotNull(act.vDialog)
        // the dialog's purchase button
        val buttons = ArrayList<View>()
        act.vDialog!!.findViewsWithText(buttons, strings.tryOrBuy(), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, buttons.size)
        buttons[0].performClick()
        idle()
        assertEquals(View.GONE, act.vProgressBar.visibility)
        Thread.sleep(200)
        idle()
        assertEquals(1, BaseSingletone.profiLevelState.value)
        assertTrue(texts(drawer(act)).contains(strings.menuProfi))
        // still limited to three drivers: the fourth asks for Profi
        val list = FDriversList("base")
        act.pushFragment(list)
        idle()
        list.createNewDriver()
        idle()
        assertNotNull(act.vDialog)
        assertTrue(act.fragmentStack.last() is FDriversList)
        assertEquals(3, (read("owners/gid/companies/base/drivers") as Map<*, *>).size)
    }

    @Test
    fun serverFlagLiftsTheLevel() {
        signInDirect()
        storeDrivers("d1", "d2", "d3")
        FirebaseDatabase.getInstance().reference.child("ownersFinance/gid/profi").setValue(true)
        val act = start().get()
        // the company screen reads the owner and listens to ownersFinance
        waitUntil("level 2") { BaseSingletone.profiLevelState.value == 2 }
        waitUntil("no Profi item") { !texts(drawer(act)).contains(strings.menuProfi) }
        val list = FDriversList("base")
        act.pushFragment(list)
        idle()
        list.createNewDriver()
        idle()
        assertTrue(act.fragmentStack.last() is FDriverDetails)
        assertEquals(4, (read("owners/gid/companies/base/drivers") as Map<*, *>).size)
    }
}
