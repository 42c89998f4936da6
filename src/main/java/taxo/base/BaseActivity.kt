/*
 * Runs a hand-managed stack of BaseFragment screens inside one container view, and lays dialogs,
 * hints and a progress panel over the first child of the content root. Push, replace, set-root and
 * pop keep fragmentStack and the container's children aligned by index, so the top fragment's view
 * is the container's last child. Each transition hides the keyboard and clears the outgoing
 * fragment's subscriptions while resumed. It then starts the incoming fragment and rebuilds the
 * toolbar actions. Back presses are handled in a fixed priority order, and subclasses decide what
 * happens when the stack empties.
 */
package taxo.base

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.scrollView
import taxo.base.ui.TImageView
import taxo.disp.R
import app.strings.DrawableLoader
import app.strings.ThemeValues

@Suppress("LeakingThis") abstract class BaseActivity : AppCompatActivity() {
    /**
     * The last entry is the visible fragment. Entry order must match child order in
     * vFragmentContainer, because replace and pop remove the view at size - 1 together with the
     * stack entry.
     */
    val fragmentStack = ArrayList<BaseFragment>()

    lateinit var vDrawerLayout: androidx.drawerlayout.widget.DrawerLayout
    lateinit var vBackButton: ImageView
    lateinit var vFragmentContainer: FrameLayout
    lateinit var vFragmentTitle: TextView
    lateinit var vProgressBarText: TextView
    lateinit var vProgressBar: View
    var toolbarActions: LinearLayout? = null
    var toolbarHeight = 0

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the subscription made in onCreate and is cleared in onDestroy.
     */
    private val callbackRegistry = BusSubscriptions()
    /**
     * True between onResume and onPause. The stack methods call clearSubscriptions and
     * updateToolbar only while it is set, so a change made in the background leaves the toolbar
     * update to the next onResume.
     */
    private var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hint is shown only when MessagePrefs.version is 0, and only after messages are
        // marked read.
        callbackRegistry.subscribe(ServicesUnavailableEvent::class) {
            MessagePrefs.markMessagesRead()
            if (MessagePrefs.version == 0) {
                BaseSingletone.strings.servicesUnavailableText()
                showHint("\u0421\u0435\u0440\u0432\u0438\u0441\u044b \u0413\u0443\u0433\u043b\u0430 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b \u0432 \u041a\u0440\u044b\u043c\u0443, \u0447\u0430\u0441\u0442\u044c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f \u043d\u0435 \u0431\u0443\u0434\u0435\u0442 \u0440\u0430\u0431\u043e\u0442\u0430\u0442\u044c. \u0414\u043b\u044f \u0434\u043e\u0441\u0442\u0443\u043f\u0430 \u043a\u043e \u0432\u0441\u0435\u043c \u0444\u0443\u043d\u043a\u0446\u0438\u044f\u043c \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 VPN")
            }
        }
    }

    override fun onDestroy() {
        // The onCreate subscription is dropped before the activity itself is torn down.
        callbackRegistry.clear()
        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()

        resumed = true
        // On each resume the top fragment refreshes its toolbar; with an empty stack nothing
        // happens.
        getCurrentFragment()?.updateToolbar()
    }

    final override fun onPause() {
        hideKeyboard()
        super.onPause()

        // The subscriptions are cleared and the flag reset, so stack changes made while paused
        // skip clearSubscriptions and updateToolbar until the next onResume.
        getCurrentFragment()?.clearSubscriptions()
        resumed = false
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        getCurrentFragment()?.onConfigurationChanged()
    }

    final override fun onBackPressed() {
        when {
            // Back does nothing while the progress panel is visible. Only the first matching
            // branch runs, so one press closes one layer; with both a hint and a dialog open, the
            // hint goes first.
            vProgressBar.visibility == View.VISIBLE -> Unit
            vDrawerLayout.isOpen -> vDrawerLayout.close()
            vHint != null -> hideHint()
            // Passing false lets back close even a dialog shown with closable = false.
            vDialog != null -> hideDialog(false)
            else -> {
                getCurrentFragment()?.let { currentFragment ->
                    if (!currentFragment.onBackPressed()) {
                        popFragment()
                    }
                }
            }
        }
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first grant result is checked, so for the location requests the fragment hears
        // of a grant only when the first listed permission is granted. It receives the request
        // code: 1 for location, 2 for storage.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentFragment()?.onPermissionGranted(requestCode)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Set by showDialog; hideDialog invokes it after removing the dialog and then clears it.
     */
    private var onCloseListener: (() -> Unit)? = null

    var vDialog: View? = null
    var vHint: View? = null
    /**
     * Set per dialog by showDialog. It only matters when hideDialog is called with force = true,
     * as backdrop taps and push and set-root do.
     */
    private var closable = true

    protected fun getCurrentFragment(): BaseFragment? {
        // An empty stack yields null, so every caller uses safe calls.
        return if (fragmentStack.isEmpty()) {
            null
        } else {
            fragmentStack.last()
        }
    }

    abstract fun onStackEmpty()

    abstract fun onSetupLayout()
    abstract fun onLayoutReady()

    /*actions*/

    fun pushFragment(fragment: BaseFragment)
    {
        hideKeyboard()
        // Force mode closes a closable dialog but leaves a non-closable one on screen across the
        // transition.
        hideDialog(true)

        if (resumed) {
            // The previous top is not destroyed, and its view stays in the container beneath the
            // new fragment's view.
            getCurrentFragment()?.clearSubscriptions()
        }
        fragment.attachActivity(this)
        // The fragment is attached and its view injected before it joins the stack and before
        // onStart runs.
        fragment.injectView(vFragmentContainer)
        fragmentStack.add(fragment)
        fragment.onStart()

        // refreshToolbarActions reads fragmentStack.last(), so it must run after the new fragment
        // is added.
        refreshToolbarActions()
        if (resumed) {
            fragment.updateToolbar()
        }
    }

    fun setRootFragment(fragment: BaseFragment)
    {
        hideKeyboard()
        hideDialog(true)
        if (resumed) {
            getCurrentFragment()?.clearSubscriptions()
        }
        // Every fragment is destroyed and every container view removed. The stack is cleared only
        // after the new view is injected, leaving one entry that matches one child.
        fragmentStack.forEach {
            it.destroy()
        }
        vFragmentContainer.removeAllViews()

        fragment.attachActivity(this)
        fragment.injectView(vFragmentContainer)
        fragmentStack.clear()
        fragmentStack.add(fragment)
        fragment.onStart()

        refreshToolbarActions()
        if (resumed) {
            fragment.updateToolbar()
        }
        // The drawer is closed after each root change.
        vDrawerLayout.close()
    }

    fun replaceFragment(newFragment: BaseFragment)
    {
        hideKeyboard()
        if (resumed) {
            getCurrentFragment()?.clearSubscriptions()
        }
        // Unlike push, replace leaves any open dialog in place. The top view and top entry share
        // index size - 1; with three fragments, both go at index 2 before the new one is added.
        getCurrentFragment()?.destroy()
        vFragmentContainer.removeViewAt(fragmentStack.size - 1)
        fragmentStack.removeAt(fragmentStack.size - 1)

        newFragment.attachActivity(this)
        newFragment.injectView(vFragmentContainer)
        fragmentStack.add(newFragment)
        newFragment.onStart()

        refreshToolbarActions()
        if (resumed) {
            newFragment.updateToolbar()
        }
    }

    fun popFragment()
    {
        hideKeyboard()
        if (resumed) {
            getCurrentFragment()?.clearSubscriptions()
        }

        // The result code and params are read before destroy and handed to the revealed fragment at the end.
        val resultCode = getCurrentFragment()?.resultCode ?: BaseFragment.RESULT_NONE
        val parameters = getCurrentFragment()?.parameters ?: HashMap()
        getCurrentFragment()?.destroy()
        // The view and the stack entry are removed at the same index, for example index 1 when two
        // fragments are stacked.
        vFragmentContainer.removeViewAt(fragmentStack.size - 1)
        fragmentStack.removeAt(fragmentStack.size - 1)

        // An emptied stack is handed to the subclass through onStackEmpty; otherwise the revealed
        // fragment updates its toolbar if the activity is resumed.
        if (getCurrentFragment() == null) {
            onStackEmpty()
        } else {
            if (resumed) {
                getCurrentFragment()?.updateToolbar()
            }
        }
        refreshToolbarActions()
        // The revealed fragment receives the popped fragment's result after the toolbar is
        // rebuilt.
        getCurrentFragment()?.onFragmentResult(resultCode, parameters)
    }

    fun hideDialog(force: Boolean) {
        // with force set, a dialog shown as not closable stays open
        if (force && !closable) return
        val currentDialogView = vDialog ?: return
        // Dialogs and hints are added to, and removed from, the first child of
        // android.R.id.content, the same parent showDialog and showHint use.
        findViewById<View>(android.R.id.content)
            .let {
                (it as? ViewGroup)?.getChildAt(0) as ViewGroup?
            }?.removeView(currentDialogView)

        hideKeyboard()
        // vDialog is nulled before the listener runs. The listener reference is cleared
        // afterwards, so it fires at most once per dialog.
        vDialog = null
        onCloseListener?.invoke()
        onCloseListener = null
    }

    fun hideHint() {
        findViewById<View>(android.R.id.content)
            .let {
                (it as? ViewGroup)?.getChildAt(0) as ViewGroup?
            }?.let {
                // With no hint shown, only the keyboard is hidden and vHint stays null.
                vHint?.let(it::removeView)
            }
        hideKeyboard()
        vHint = null
    }

    fun refreshToolbarActions()
    {
        toolbarActions?.removeAllViews()
        // One icon view per action of the top fragment is inflated without attaching, then added.
        // toolbarActions must be set whenever the top fragment returns any actions.
        for (action in fragmentStack.last().getToolbarActions()) {
            val view = LayoutInflater.from(this).inflate(R.layout.v_fragment_toolbar_action, toolbarActions!!, false) as TImageView
            view.setImageDrawable(DrawableLoader.loadTinted(action.iconRes))
            view.setOnClickListener {
                action.action()
            }
            toolbarActions?.addView(view)
        }
    }

    fun requestStoragePermission()
    {
        // Below API M, or when the permission is already held, the fragment is told directly with
        // code 2. That is the same code a later grant arrives with through
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && appContext.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2)
        } else {
            getCurrentFragment()?.onPermissionGranted(2)
        }
    }

    /*dialogs*/

    fun showProgress(text: String)
    {
        vProgressBarText.text = text
        // No method here hides it again; while it is visible, onBackPressed ignores back.
        vProgressBar.visibility = View.VISIBLE
    }

    fun showListDialog(header: String, items: Array<String>, onSelectParam: (String) -> Unit)
    {
        showDialog {
            textViewMain(header)
            items.forEach { item ->
                singleLineText(item) {
                    // The dialog is closed before the callback runs, so a dialog the callback
                    // opens is not removed right after.
                    hideDialog(false)
                    onSelectParam(item)
                }
            }
        }
    }

    fun showInfoDialog(text: String, okText: String, onOkListener: () -> Unit, onCloseListener: () -> Unit)
    {
        showDialog {
            textViewMain(text)
            singleLineText(okText) {
                hideDialog(false)
                onOkListener()
            }
            // This button calls the onCloseListener argument, not the listener hideDialog runs;
            // both fire on this tap, the default one first.
            singleLineText(BaseSingletone.strings.close) {
                hideDialog(false)
                onCloseListener()
            }
        }
    }

    fun showYesNoDialog(text: String, onYesListener: () -> Unit)
    {
        showDialog {
            textViewMain(text)
            // Both buttons get weight 1f, so they split the row equally.
            linearLayout {
                singleLineText(BaseSingletone.strings.no) {
                    hideDialog(false)
                }.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

                singleLineText(BaseSingletone.strings.yes) {
                    hideDialog(false)
                    onYesListener()
                }.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }

    fun showDialog(closable: Boolean = true, onCloseListener: () -> Unit = {}, layout: LinearLayout.() -> Unit)
    {
        // Any current dialog is closed first, with its own listener run, before the new closable
        // flag and listener replace the old ones.
        hideDialog(false)
        this.closable = closable
        this.onCloseListener = onCloseListener
        findViewById<View>(android.R.id.content)
            .let {
                (it as? ViewGroup)?.getChildAt(0) as ViewGroup?
            }?.let { container ->
                vDialog = container.scrollView {
                    setBackgroundColor(ThemeValues.backgroundColor())

                    // The viewport is filled so the backdrop frame covers the screen and taps
                    // around the panel reach it.
                    isFillViewport = true
                    scrollBarStyle = ScrollView.SCROLLBARS_OUTSIDE_OVERLAY

                    frameLayout {
                        setOnClickListener {
                            // A backdrop tap forces the close, so it is ignored for dialogs shown
                            // with closable = false.
                            hideDialog(true)
                        }

                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                        linearLayout {
                            orientation = LinearLayout.VERTICAL

                            setBackgroundDrawable(panelBackground())
                            val size = context.dip(5)
                            setPadding(size, size, size, size)

                            // The caller's builder runs with the padded vertical panel as its
                            // receiver, so its views stack under each other.
                            layout(this)
                        }.layoutParams = FrameLayout.LayoutParams(context.dip(300f), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            gravity = Gravity.CENTER
                        }
                    }
                }
            }
    }

    fun showStringInputDialog(header: String, items: Array<String>, value: String, onSelectParam: (String) -> Unit)
    {
        showDialog {
            textViewMain(header)
            // The preset items return their text at once. The typed value is read only when the OK
            // button is tapped.
            items.forEach { item ->
                singleLineText(item) {
                    hideDialog(false)
                    onSelectParam(item)
                }
            }
            val input = textInputLayout(header, InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE)
            input.setTextValue(value)
            // The input shows value at first, so tapping OK unchanged returns the original string.
            singleLineText(BaseSingletone.strings.ok()) {
                hideDialog(false)
                onSelectParam(input.getEditTextString())
            }
        }
    }

    fun showSelectParamDialog(header: String, items: Array<String>, onSelectParam: (Int) -> Unit)
    {
        showDialog {
            textViewMain(header)
            // The callback receives the item's position; tapping the third item passes 2.
            items.forEachIndexed { index, item ->
                singleLineText(item) {
                    hideDialog(false)
                    onSelectParam(index)
                }
            }
        }
    }

    fun showHint(text: CharSequence)
    {
        // Only one hint exists at a time; showing another removes the previous one first.
        hideHint()
        findViewById<View>(android.R.id.content)
            .let {
                (it as? ViewGroup)?.getChildAt(0) as ViewGroup?
            }?.let { container ->
                vHint = container.scrollView {
                    setBackgroundColor(ThemeValues.backgroundColor())

                    this.isFillViewport = true
                    this.scrollBarStyle = ScrollView.SCROLLBARS_OUTSIDE_OVERLAY

                    frameLayout {
                        setOnClickListener {
                            hideHint()
                        }

                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                        linearLayout {
                            orientation = LinearLayout.VERTICAL

                            setBackgroundDrawable(panelBackground())
                            val size = context.dip(5)
                            setPadding(size, size, size, size)

                            // The text is parsed as HTML before it is displayed.
                            textViewMain(Html.fromHtml(text as String))
                            singleLineText(BaseSingletone.strings.ok()) {
                                hideHint()
                            }
                        }.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            gravity = Gravity.CENTER
                            leftMargin = context.dip(20)
                            rightMargin = leftMargin
                        }
                    }
                }
            }
    }
}
