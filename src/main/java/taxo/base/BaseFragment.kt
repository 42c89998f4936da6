/*
 * Base for a screen hosted by an activity: a subclass fills its container in injectView, and every
 * UI helper reaches the activity through a weak reference, doing nothing when none is attached or
 * it has been collected. attachActivity has to run before the toast, dialog, progress and toolbar
 * helpers have any effect. Rx work in disposables ends with destroy, while bus subscriptions are a
 * separate set ended only by clearSubscriptions. updateToolbar sets the back button and title,
 * then calls onResume.
 */
package taxo.base

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import app.strings.DrawableLoader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import taxo.disp.BaseDetailsScreen

abstract class BaseFragment (private var title: String? = null, private val showBackButton: Boolean = true) {

    /**
     * Held weakly, so this screen does not keep the activity reachable; null until attachActivity
     * runs.
     */
    private var activityRef: WeakReference<BaseActivity>? = null

    /**
     * Set to true by destroy; nothing here sets it back.
     */
    var isDestroyed = false
        private set
    /**
     * Starts in RESULT_NONE; setResultChanged switches to RESULT_CHANGED and nothing here switches
     * back.
     */
    var resultCode = RESULT_NONE
        private set

    /**
     * Public and mutable; nothing in this class reads or writes it.
     */
    val parameters = HashMap<String, Any>()

    /**
     * destroy calls clear, which disposes the contents but leaves the container able to take new
     * ones.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * destroy leaves these alone; only clearSubscriptions ends them.
     */
    val subscriptions: BusSubscriptions = BusSubscriptions()


    abstract fun injectView(container: FrameLayout)

    open fun getToolbarActions(): ArrayList<ToolbarAction> { return ArrayList() }

    fun hideProgressBar() {
        activity?.vProgressBar?.visibility = View.GONE
    }

    fun showDefaultError() {
        showToast(BaseSingletone.strings.connectionError())
    }

    fun navigateBack() {
        activity?.popFragment()
    }

    fun hideDialog() {
        activity?.hideDialog(false)
    }

    open fun onResultReceived(requestCode: Int, resultCode: Int) {

    }

    open fun onConfigurationChanged() {

    }

    open fun onPermissionGranted(requestCode: Int) {

    }

    fun showToast (str: String)  {
        activity?.let {
            Toast.makeText(it, str, Toast.LENGTH_SHORT).show()
        }
    }

    fun showProgress (msg: String) {
        activity?.showProgress(msg)
    }

    fun attachActivity (activity: BaseActivity) {
        activityRef = WeakReference(activity)
    }

    fun setResultChanged () {
        resultCode =
            RESULT_CHANGED
    }

    val activity: BaseActivity? get() = activityRef?.get()

    fun setTitle(title: String?) {
        this.title = title
    }

    fun showAlertDialog(title: String, message: String, onAccept: () -> Unit, onCancel: () -> Unit) {
        activity?.showInfoDialog(title, message, onAccept, onCancel)
    }

    fun showDialog(initializer: LinearLayout.() -> Unit) {
        activity?.showDialog(true, {}, initializer)
    }

    fun destroy () {
        disposables.clear()
        isDestroyed = true
    }

    open fun onBackPressed (): Boolean {
        return false
    }

    open fun onFragmentResult (resultCode: Int, result: HashMap<String, Any>) {

    }

    open fun onStart() {

    }

    open fun updateToolbar () {
        activity?.let {
            // Both branches set the same button; only the icon index and the listener class
            // differ.
            if (showBackButton) {
                it.vBackButton.setImageDrawable(DrawableLoader.loadImage(1))
                it.vBackButton.setOnClickListener(ActivityClickListener(it, 0))
            } else {
                it.vBackButton.setImageDrawable(DrawableLoader.loadImage(0))
                it.vBackButton.setOnClickListener(DrawerClickListener(it, 0))
            }
        }
        // A null title shows as empty text instead of leaving the previous screen's title in
        // place.
        activity?.vFragmentTitle?.text = title ?: ""
        // Every call of updateToolbar ends here, so onResume reruns on each toolbar refresh.
        onResume()
    }

    /**
     * Runs whenever the screen becomes the visible one while the activity is resumed, after
     * BaseActivity has cleared the previous bus subscriptions: the place to subscribe.
     */
    open fun onResume() {

    }

    companion object {

        /**
         * Takes its activity from the given screen, not from a fragment, and does nothing when
         * that activity is null.
         */
        fun showAlert(screen: BaseDetailsScreen, text: String, callback: () -> Unit) {
            val okText = BaseSingletone.strings.ok()
            screen.activity?.let {
                it.showDialog(false, callback,
                    AlertDialogContent(text, okText, it))
            }
        }

        const val RESULT_NONE = 0

        const val RESULT_CHANGED = 1
    }

    fun clearSubscriptions() {
        subscriptions.clear()
    }

}
