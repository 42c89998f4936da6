package taxo.disp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.disp.firebase.FirebaseRepository
import java.time.Duration

/**
 * Base of the app's tests: starts the app as a user does (Act, the launcher activity, with App as the
 * application), signs in through the login screen and the sign-in stand-in, and reads and taps what the
 * screen shows (views and Compose nodes). Each test starts signed out, unpaid and with an empty database.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val strings get() = BaseSingletone.strings

    @Before
    fun signedOut() {
        FirebaseAuth.getInstance().signOut()
        FirebaseRepository.clearCache()
        BaseSingletone.profiActivatedFlow.value = false
        BaseSingletone.activationLevelFlow.value = 0
    }

    @After
    fun stopApp() {
        stopKoin()
        // koin-compose keeps the first Koin's root scope as a static CompositionLocal default: make it read
        // the next test's Koin (App starts one per test)
        for (name in listOf("LocalKoinScope", "LocalKoinApplication")) {
            val local = Class.forName("org.koin.compose.KoinApplicationKt").getDeclaredField(name)
                .apply { isAccessible = true }.get(null)
            val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder")
                .apply { isAccessible = true }.get(local)
            @Suppress("UNCHECKED_CAST")
            val producer = Class.forName("org.koin.compose.KoinApplicationKt\$$name\$1").getField("INSTANCE").apply { isAccessible = true }.get(null) as () -> Any
            holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, lazy(producer))
        }
    }

    fun idle() {
        // a frame each 16 ms of the clock: a spinning progress indicator would otherwise keep the looper busy
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /** Idles the main thread until [check] holds (work that the app moves off the main thread comes back). */
    fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
    }

    fun start(intent: Intent? = null): ActivityController<Act> {
        val controller = if (intent == null) Robolectric.buildActivity(Act::class.java)
        else Robolectric.buildActivity(Act::class.java, intent)
        controller.setup()
        idle()
        return controller
    }

    /** Starts the app and signs in on its login screen as the owner [uid]; the company screen is then shown. */
    fun startSignedIn(uid: String = "owner1", email: String = "owner@mail.test"): Act {
        val act = start().get()
        signIn(act, GoogleSignInAccount(uid, email))
        return act
    }

    /** Taps the login screen's sign-in button and answers the sign-in request with [account] (null: failed). */
    fun signIn(act: Act, account: GoogleSignInAccount?) {
        clickNode(act.vFragmentContainer, strings.signIn)
        val started = shadowOf(act).nextStartedActivityForResult
        val data = Intent()
        if (account != null) data.putExtra("googleSignInAccount", account)
        shadowOf(act).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
    }

    /** Starts the app again as after a restart (App.onCreate reads the database back from disk). */
    fun restart(act: Act): Act {
        act.finish()
        stopApp()
        FirebaseRepository.clearCache()
        RuntimeEnvironment.getApplication().onCreate()
        return start().get()
    }

    fun Act.top(): BaseFragment = fragmentStack.last()

    fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else listOf(view)

    fun Activity.shown(): List<View> = views(window.decorView).filter { it.isShown }

    /** The texts of the views shown, Compose texts not included. */
    fun Activity.texts(): List<String> = shown().filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the last view shown whose text starts with [prefix] (the topmost: dialogs come last). */
    fun Activity.tap(prefix: String) {
        val labels = shown().filterIsInstance<TextView>()
        var view: View? = labels.lastOrNull { it.text.toString().startsWith(prefix) }
            ?: throw AssertionError("no '$prefix' in ${labels.map { it.text.toString() }}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    fun TextInputLayout.type(text: String) = editText!!.setText(text)

    fun TextInputLayout.value() = editText!!.text.toString()

    private fun composeNodes(root: View): List<SemanticsNode> = views(root).filterIsInstance<ComposeView>()
        .filter { it.isShown && it.childCount > 0 }
        .flatMap { allNodes((it.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode) }

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

    private fun nodeText(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""

    /** The Compose texts shown under [root]. */
    fun composeTexts(root: View): List<String> = composeNodes(root).map { nodeText(it) }.filter { it.isNotEmpty() }

    fun clickNode(root: View, label: String) {
        val node = composeNodes(root).firstOrNull { nodeText(it) == label && it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertNotNull("no clickable '$label' in ${composeTexts(root)}", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Opens the drawer (as a swipe does) and gives its menu. */
    fun Act.drawer(): View {
        vDrawerLayout.open()
        settleDrawer()
        return vDrawerLayout.getChildAt(1)
    }

    /** Runs the drawer's slide to its end (nothing draws here, and drawing is what moves it on). */
    fun Act.settleDrawer() = repeat(6) {
        vDrawerLayout.computeScroll()
        idle()
    }

    fun db(path: String) = FirebaseDatabase.getInstance().reference.child(path)

    /** What the database holds at [path] (raw values: maps, strings, Longs). */
    fun read(path: String): Any? {
        var value: Any? = null
        db(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        return value
    }

    fun company(uid: String = "owner1") = "owners/$uid/companies/base"

    fun assertShows(act: Activity, vararg texts: String) {
        val shown = act.texts() + composeTexts(act.window.decorView)
        texts.forEach { text -> assertTrue("'$text' not in $shown", shown.any { it.contains(text) }) }
    }

    fun assertTop(act: Act, screen: Class<*>) = assertEquals(screen, act.top().javaClass)
}
