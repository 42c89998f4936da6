/*
 * Hosts the app's fragment screens inside a drawer layout that is built in code, and picks the
 * first screen from the Firebase sign-in state. onCreate builds the view tree: a content frame
 * with a fragment container, a back button, a title, a progress overlay and a toolbar action row,
 * plus a Compose side menu. onLayoutReady and onPostCreate then choose the root fragment. A
 * signed-in user gets the company screen, or driver details when the intent carries a showDriver
 * action, and asks for an FCM token when none is saved. The in-app helper is activated in onCreate
 * and deactivated in onDestroy.
 */
package taxo.disp

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

import org.jetbrains.anko.*
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.android.ext.android.inject

import taxo.base.BaseActivity
import taxo.base.BaseSingletone
import taxo.base.compose.DividerView
import taxo.base.compose.MenuItemView
import taxo.base.textViewMain
import taxo.base.textViewMainSimple
import taxo.disp.firebase.FirebaseRepository
import taxo.disp.home.FCompany
import taxo.disp.home.FDriverDetails
import taxo.disp.login.AuthInteractor
import taxo.disp.login.AuthState
import taxo.disp.login.LoginScreen
import app.strings.ThemeValues

class Act : BaseActivity() {

    /**
     * When the fragment stack runs empty, the root is rebuilt from the sign-in state again instead
     * of leaving a blank container.
     */
    override fun onStackEmpty() {
        onLayoutReady()
    }

    private val authInteractor by inject<AuthInteractor>()


    /**
     * Bound to the "Profi" drawer item. It closes the drawer first so the dialog is not shown over
     * it. OK loads the in-app product details, and close does nothing.
     */
    override fun onSetupLayout() {
        vDrawerLayout.close()
        showInfoDialog(
            BaseSingletone.strings.nolimitDescription,
            BaseSingletone.strings.tryOrBuy(),
            onOkListener = { InappHelper.loadProductDetails(this@Act) },
            onCloseListener = {})
    }

    override fun onLayoutReady() {
        val auth = FirebaseAuth.getInstance()

        if (auth.currentUser != null) {
            setRootFragment(FCompany())
            // Emits true once to BooleanSuccessConsumer, and any error goes to ThrowableConsumer.
            Single.create<Boolean> {
                it.onSuccess(true)
            }.subscribe(BooleanSuccessConsumer, ThrowableConsumer)
            /* Запрашиваем токен FCM, если он ещё не был сохранён */
            var needUpdateToken = false
            val pref = PreferenceManager.getDefaultSharedPreferences(app)
            // A missing key gives null, which becomes "", so a missing token and an empty stored
            // one both trigger the request.
            val savedToken = pref.getString("fmToken", "") ?: ""
            if (savedToken.length == 0) needUpdateToken = true
            if (needUpdateToken) {
                // The token arrives asynchronously in TokenCompleteListener. Nothing is written to
                // preferences here.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener())
            }
        } else {
            showLogin()
        }
    }

    fun showLogin() {
        setRootFragment(LoginScreen(authInteractor))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach the fragment; the data intent is dropped. With
        // no current fragment nothing happens.
        getCurrentFragment()?.onResultReceived(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InappHelper.activate()
        act.apply {
            // The drawer's first child is the content frame. Its later children are stacked above
            // the fragment container, so the title, overlay and actions draw over it.
            vDrawerLayout = DrawerLayout(this, null).apply {
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                frameLayout {
                    vFragmentContainer = frameLayout {
                        setBackgroundColor(Color.WHITE)
                    }
                    vBackButton = imageView {
                        // The toolbar is 15 + 20 + 15 = 50 dp high. The back button is a 50 dp
                        // square with 15 dp padding, which leaves a 20 dp icon.
                        toolbarHeight = dip(15) + dip(20) + dip(15)
                        padding = dip(15)
                    }.lparams {
                        width = toolbarHeight;height = toolbarHeight
                    }
                    vFragmentTitle = textViewMain(this@frameLayout, "") {
                        // The left padding equals the toolbar height, so the title starts just
                        // after the back button instead of under it.
                        setPadding(toolbarHeight, paddingTop, paddingRight, paddingBottom)
                        maxLines = 1
                        gravity = Gravity.CENTER_VERTICAL
                    }.lparams {
                        width = matchParent
                        height = toolbarHeight
                    }
                    // While shown, the clickable overlay takes every touch aimed at the screen
                    // beneath it. It starts GONE.
                    vProgressBar = frameLayout {
                        setBackgroundColor(ThemeValues.overlayColor())
                        isClickable = true
                        visibility = View.GONE
                        linearLayout {
                            orientation = LinearLayout.VERTICAL
                            progressBar().lparams {
                                gravity = Gravity.CENTER
                            }
                            vProgressBarText = textViewMainSimple(this@linearLayout, "").lparams {
                                gravity = Gravity.CENTER
                            }
                        }.lparams {
                            gravity = Gravity.CENTER
                        }
                    }
                    toolbarActions = linearLayout {}.lparams {
                        gravity = Gravity.RIGHT
                        height = toolbarHeight
                    }
                }
                // This second child has START gravity, so DrawerLayout treats it as the 300 dp
                // sliding panel. Being clickable, it stops taps from reaching the content behind
                // it.
                frameLayout {
                    setBackgroundColor(ThemeValues.drawerColor())
                    isClickable = true
                    layoutParams = DrawerLayout.LayoutParams(dip(300), matchParent).apply {
                        gravity = Gravity.START
                    }
                    addView(ComposeView(context).apply {
                        setContent {
                            // Collecting both flows as state makes the menu recompose when the
                            // sign-in state or profi level changes. "My company" appears only for
                            // AuthState.Signed, and the Profi item is hidden at level 2.
                            val auth = authInteractor.authState.collectAsState()
                            val profiLevel = BaseSingletone.profiLevelState.collectAsState()
                            Column {
                                if (auth.value is AuthState.Signed)
                                    MenuItemView(
                                        BaseSingletone.strings.myCompany(),
                                        onClick = this@Act::showHome,
                                    )
                                MenuItemView(
                                    BaseSingletone.strings.account(),
                                    onClick = this@Act::showLogin,
                                )
                                if (profiLevel.value != 2) {
                                    MenuItemView(
                                        BaseSingletone.strings.menuProfi,
                                        onClick = this@Act::onSetupLayout,
                                    )
                                }
                                DividerView()
                                MenuItemView(
                                    BaseSingletone.strings.menuExit,
                                    onClick = this@Act::finish,
                                )
                            }
                        }
                    })
                }
            }.also { AnkoInternals.addView(this, it) }
        }
    }


    private fun showHome() {
        setRootFragment(FCompany())
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, undoing the activation made in onCreate, and the repository
        // cache is dropped along with the activity.
        InappHelper.deactivate()
        FirebaseRepository.clearCache()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Handles launches that carry an action extra, but only for a signed-in user. Of the
        // actions, only "showDriver" is acted on.
        if (intent.hasExtra("action")) {
            val auth = FirebaseAuth.getInstance()
            if (auth.currentUser != null) {
                val action = intent.getStringExtra("action")
                if (action == "showDriver") {
                    FirebaseRepository.ownerInfo.subscribe(
                        {
                            // Only the "base" company is searched. A missing company, driverId or
                            // driver leaves the screen as it is, and errors are dropped by the
                            // empty consumer.
                            val state = it.companies["base"]
                            if (state != null) {
                                val driverId = intent.getStringExtra("driverId")
                                val driver = state.drivers[driverId] ?: return@subscribe
                                setRootFragment(
                                    FDriverDetails(
                                        "base",
                                        driver,
                                        false
                                    )
                                )
                            }
                        },
                        Consumer<Throwable> { }
                    )
                }
            }
        }
        // Falls back to the normal start screen when nothing has set a root yet. If ownerInfo
        // delivers later, the driver screen replaces that root.
        if (fragmentStack.size == 0) onLayoutReady()
    }


}
