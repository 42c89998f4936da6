package taxo.base

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import app.strings.DrawableLoader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import taxo.disp.BaseDetailsScreen

/**
 * Base for screens that reach their activity only through a weak reference, so every UI helper
 * here does nothing before attachActivity or after the activity is collected.
 */
abstract class BaseFragment (private var title: String? = null, private val showBackButton: Boolean = true) {

    /**
     * Held weakly so a screen kept elsewhere does not keep a finished activity in memory.
     */
    private var activityRef: WeakReference<BaseActivity>? = null

    var isDestroyed = false
        private set
    /**
     * Starts in MODE_RIDE; enableFullMode switches to MODE_FULL and nothing here switches back.
     */
    var mode = MODE_RIDE
        private set

    val params = HashMap<String, Any>()

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val subscriptions: BusSubscriptions = BusSubscriptions()


    abstract fun bindLayout(container: FrameLayout)

    open fun getMenuItems(): ArrayList<DrawerMenuItem> { return ArrayList() }

    fun hideProgressBar() {
        getActivity()?.vProgressBar?.visibility = View.GONE
    }

    fun showDefaultError() {
        showToast(BaseSingletone.strings.defaultError())
    }

    fun navigateBack() {
        getActivity()?.popFragment()
    }

    fun dismissLoader() {
        getActivity()?.hideDialog(false)
    }

    open fun onResultReceived(requestCode: Int, resultCode: Int) {

    }

    open fun onReady() {

    }

    open fun onChildChanged(childViewIndex: Int) {

    }

    fun showToast (str: String)  {
        getActivity()?.let {
            Toast.makeText(it, str, Toast.LENGTH_SHORT).show()
        }
    }

    fun showSnackbar (msg: String) {
        getActivity()?.showProgress(msg)
    }

    fun attachActivity (activity: BaseActivity) {
        activityRef = WeakReference(activity)
    }

    fun enableFullMode () {
        mode =
            MODE_FULL
    }

    fun getActivity(): BaseActivity? { return activityRef?.get() }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun showAlertDialog(text: String, okText: String, confirmCallback: (() -> Unit)?, closeCallback: () -> Unit) {
        getActivity()?.showInfoDialog(text, okText, confirmCallback, closeCallback)
    }

    fun showDialog(initializer: ((View) -> Unit)?) {
        getActivity()?.showCustomDialog(true, {}, initializer)
    }

    /**
     * Only Rx disposables are cleared here; bus subscriptions stay active until clearSubscriptions
     * is called.
     */
    fun destroy () {
        disposables.clear()
        isDestroyed = true
    }

    /**
     * The default reports the back press as not handled.
     */
    open fun onBackPressed (): Boolean {
        return false
    }

    open fun onFragmentResult (requestCode: Int, result: HashMap<String, Any>) {

    }

    open fun onStart() {

    }

    /**
     * With a back button, icon 1 and a back listener are shown; otherwise icon 0 opens the menu.
     */
    open fun updateToolbar () {
        getActivity()?.let {
            if (showBackButton) {
                it.vBackButton.setImageDrawable(DrawableLoader.loadImage(1))
                it.vBackButton.setOnClickListener(BackClickListener(it, 0))
            } else {
                it.vBackButton.setImageDrawable(DrawableLoader.loadImage(0))
                it.vBackButton.setOnClickListener(MenuClickListener(it, 0))
            }
        }
        // A null title clears the toolbar text instead of leaving the previous one.
        getActivity()?.vFragmentTitle?.text = title ?: ""
    }

    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    fun getSubscriptions(): BusSubscriptions {
        return subscriptions
    }

    companion object {

        /**
         * Uses the localized OK text and shows nothing when the screen has no activity.
         */
        fun showAlert(dialog: BaseDetailsScreen, text: String, callback: () -> Unit) {
            val okText = BaseSingletone.strings.okText()
            dialog.getActivity()?.let {
                it.showCustomDialog(false, callback,
                    AlertListener(text, okText, it))
            }
        }

        const val MODE_RIDE = 0

        const val MODE_FULL = 1
    }

    fun clearSubscriptions() {
        subscriptions.clear()
    }

}
