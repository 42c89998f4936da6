/*
 * Shows one company's drivers as a scrolling list, with an action to add a driver. On each start,
 * and after each RESULT_CHANGED result from a child screen, it subscribes to
 * FirebaseRepository.ownerInfo with load and error consumers built around this screen. showDrivers
 * rebuilds the rows from company.drivers and runs again on every DopsChangedEvent. Adding a driver
 * checks the limit, creates the driver through a Single, then opens its details screen.
 */
package taxo.disp.home

import android.text.Html
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.strings.DrawableLoader
import io.reactivex.rxjava3.core.Single
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.scrollView
import taxo.base.BaseSingletone
import taxo.base.addLightDivider
import taxo.base.fragmentActionLayout
import taxo.base.textViewMain
import taxo.base.firebase.StorageImages
import taxo.disp.BaseDetailsScreen
import taxo.disp.DispatchState
import taxo.base.DopsChangedEvent
import taxo.disp.Driver
import taxo.disp.R
import taxo.disp.firebase.DriverSingleSubscriber
import taxo.disp.firebase.FirebaseRepository

/**
 * comId is the company key passed to the Single that creates the driver.
 */
class FDriversList(val comId: String) : BaseDetailsScreen(BaseSingletone.strings.driversLabel, true) {
    lateinit var vDriverList: LinearLayout
    /**
     * createNewDriver and showDrivers both read this field, so it must be assigned before either
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var company: DispatchState

    override fun injectView(layout: FrameLayout) {
        fragmentActionLayout(layout, { createNewDriver() }) {
            scrollView {
                padding = dip(20)
                vDriverList = linearLayout { orientation = LinearLayout.VERTICAL }
            }
        }
    }

    override fun onStart() {
        FirebaseRepository.ownerInfo.subscribe(DriversLoadConsumer(this), DriversErrorConsumer(this))
    }

    override fun onFragmentResult(resultCode: Int, map: HashMap<String, Any>) {
        // Only a RESULT_CHANGED result triggers a reload; other results are ignored.
        if (resultCode == RESULT_CHANGED) FirebaseRepository.ownerInfo.subscribe(DriversLoadConsumer(this), DriversErrorConsumer(this))
    }

    /**
     * A progress indicator stays up while the new Driver is created. On success it opens the
     * driver's details, and on failure it shows the default error. For example, at a level other
     * than 2 with three drivers, 3 < 3 is false, so an alert offers the setup layout instead.
     */
    fun createNewDriver() {
        // Level 2 accounts may add any number of drivers, others are limited to three
        if (BaseSingletone.profiLevelState.value.toInt() == 2 ||
                company.drivers.size < 3) {
            showProgress(BaseSingletone.strings.loading())
            val driver = Driver()
            Single.create<String>(DriverSingleSubscriber(comId, driver, 2)).subscribe({
                hideProgressBar()
                activity?.pushFragment(FDriverDetails(company.id, driver, true))
            }, { hideProgressBar(); showDefaultError() })
        } else showAlertDialog(BaseSingletone.strings.connectedDriversLimitHint, BaseSingletone.strings.tryOrBuy(), { activity?.onSetupLayout() }, {})
    }

    fun showDrivers() {
        // Removing all rows first means repeated calls redraw the list and do not stack duplicate
        // rows.
        vDriverList.removeAllViews()
        for (i in company.drivers) {
            // A profile with an empty id takes the map key it is stored under.
            if (i.value.profile.id.isEmpty()) i.value.profile.id = i.key
            var avatar: ImageView? = null
            vDriverList.linearLayout {
                padding = dip(10)
                avatar = imageView { setImageDrawable(DrawableLoader.loadTinted(R.drawable.svg_avatar)) }.lparams(dip(50), dip(50)) { setMargins(0, dip(5), dip(5), dip(5)) }
                // A null nickname becomes an empty bold part. Weight 1 lets the text take the
                // width left over after the avatar.
                textViewMain(Html.fromHtml("<b>${i.value.profile.nickname ?: ""}</b> ${i.value.profile.name}")) { }.lparams(MATCH_PARENT, WRAP_CONTENT, 1f) { gravity = Gravity.CENTER_VERTICAL }
                setOnClickListener(ClickListener(this@FDriversList, i.value, 1))
            }
            addLightDivider(vDriverList)
            // The avatar was assigned while the row was built above, so the image loads into that
            // row's ImageView. This only happens when the profile has an avatar.
            if (i.value.profile.avatar != null) StorageImages.loadAvatar(company.currentUserKey(), i.value.profile.avatar!!, avatar!!)
        }
    }

    override fun updateToolbar() {
        super.updateToolbar()
        // Each DopsChangedEvent on this screen's subscriptions redraws the driver list.
        subscriptions.subscribe(DopsChangedEvent::class) { showDrivers() }
    }
}
