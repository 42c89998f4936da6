/*
 * Shows the signed-in owner's "base" company as a home screen: a header with logo and name, then
 * rows for settings, fares, extra options, drivers and a map. onStart subscribes to
 * FirebaseRepository.ownerInfo, stores the company and calls bindCompany to fill the views that
 * injectView created. The events registered in updateToolbar re-run bindCompany on the stored
 * object. Row taps open other screens through setRootFragment, and settings edits come back
 * through onConfigChanged, which saves them and pops. bindCompany needs injectView to have run
 * first, because it writes the lateinit view fields.
 */
package taxo.disp.home

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView


import com.google.firebase.auth.FirebaseAuth

import config.AppConfig

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

import app.dispatch.lists.CompanyDopsSource
import app.dispatch.lists.CompanyFaresSource

import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.disp.DriversLoadedEvent
import taxo.base.FaresChangedEvent
import taxo.base.addLightDivider
import taxo.base.fragmentLayout
import taxo.base.iconView
import taxo.base.singleLineText
import taxo.base.textViewMainSimple
import taxo.base.firebase.StorageImages
import taxo.base.ui.settings.FDopsList
import taxo.base.ui.settings.FFareList
import taxo.base.ui.settings.FSettingsCalc
import taxo.disp.BaseDetailsScreen
import taxo.disp.CalcSettings
import taxo.disp.CompanyLoadedEvent
import taxo.disp.DispatchState
import taxo.base.DopsChangedEvent
import taxo.disp.R
import taxo.disp.firebase.FirebaseRepository

import app.strings.DrawableLoader
import app.strings.ThemeValues

/**
 * The screen title passed to the base class is the myCompany string.
 */
class FCompany : BaseDetailsScreen(BaseSingletone.strings.myCompany(), false) {

    /**
     * Stays null until ownerInfo delivers. bindCompany and every row tap check it, so taps made
     * before loading do nothing.
     */
    var company: DispatchState? = null
    /**
     * This and the other view fields are assigned only in injectView. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vLogo: ImageView
    lateinit var vCompanyName: TextView
    lateinit var vCompanyFaresInfo: TextView
    lateinit var vCompanyDopsInfo: TextView
    lateinit var vDriversInfo: TextView

    // Key of the company in the owner's company map
    val companyKey = "base"

    /**
     * Receives the result of the FSettingsCalc screen opened from the settings row. With no
     * company loaded it returns before popFragment, so the settings screen stays open.
     */
    fun onConfigChanged(config: AppConfig) {
        val c = company ?: return
        // Settings are applied to the in-memory company first so that saveCompanyConfig writes
        // the new values.
        c.config = CalcSettings(config)
        // No scheduler is given, so the write is issued on the calling thread during subscribe()
        // and before popFragment below.
        Single.create<Boolean> { emitter ->
            FirebaseRepository.saveCompanyConfig(c, emitter)
        }.subscribe(SuccessHandler, ErrorHandler)
        // Pops right after the save is issued. The screen does not wait for the save to finish or
        // report its outcome.
        activity?.popFragment()
    }

    /**
     * Fills the views from the stored company without fetching anything, which lets the event
     * handlers call it repeatedly.
     */
    private fun bindCompany() {
        company?.also { c ->
            val logo = c.logo
            // The logo is loaded only when a logo name exists; otherwise the tinted fire icon set
            // in injectView stays.
            if (logo != null) {
                // The path pair is the current user's uid and the company id. The !! throws if no
                // user is signed in at this point.
                StorageImages.loadFireIcon(
                    Pair(FirebaseAuth.getInstance().currentUser!!.uid, c.id),
                    logo,
                    vLogo
                )
            }
            // A null name falls back to the default company name.
            vCompanyName.text = c.name ?: BaseSingletone.strings.defaultCompanyName
            // Each count is the size of the related collection, so 3 fares show as the fares label
            // followed by " (3)".
            vCompanyFaresInfo.text = BaseSingletone.strings.faresLabel()+" ("+c.fares.size+")"
            vCompanyDopsInfo.text = BaseSingletone.strings.dopsLabel()+" ("+c.extraOptions.size+")"
            vDriversInfo.text = BaseSingletone.strings.driversLabel+" ("+c.drivers.size+")"
        }

    }


    /**
     * Builds a vertical column of a header row and five entries separated by light dividers. Only
     * the header, fares, extras and drivers text views are kept in fields for later rebinding.
     */
    override fun injectView(layout: FrameLayout) {
        layout.fragmentLayout {
            linearLayout {
                orientation = LinearLayout.VERTICAL
                // The column fills the fragment in both directions.
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                linearLayout {
                    padding = dip(20)
                    // A fixed 50dp square with margins only on the top, right and bottom.
                    vLogo = imageView {
                        setImageDrawable(DrawableLoader.loadTinted(R.drawable.svg_fire))
                    }.lparams(dip(50), dip(50)) {
                        setMargins(0, dip(5), dip(5), dip(5))
                    }
                    // Weight 1f gives the name all the width left over, which pushes the trailing
                    // icon to the right edge.
                    vCompanyName = textViewMainSimple("").lparams(width = matchParent, weight = 1f,
                        height = wrapContent) { gravity = Gravity.CENTER_VERTICAL }

                    // The icon takes the full row height, so CENTER_VERTICAL lines it up with the
                    // name text.
                    iconView("\ue630") {
                        textSize = ThemeValues.scaleTiny
                        textColor = ThemeValues.textColor
                        padding = dip(5)
                        gravity = Gravity.CENTER_VERTICAL
                        layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent)
                    }

                    // The listener is set on the whole row, so a tap anywhere on it opens the
                    // details screen.
                    setOnClickListener {
                        // The details screen receives only the key, not the loaded company object.
                        activity?.setRootFragment(FCompanyDetails(companyKey))
                    }
                }.lparams(width = matchParent, height = wrapContent)

                addLightDivider()

                linearLayout {
                    padding = dip(20)
                    verticalPadding = dip(10)
                    textViewMainSimple(BaseSingletone.strings.settingsLabel).lparams(width = matchParent, weight = 1f,
                        height = wrapContent) { gravity = Gravity.CENTER_VERTICAL }

                    iconView("\ue630") {
                        textSize = ThemeValues.scaleTiny
                        textColor = ThemeValues.textColor
                        padding = dip(5)
                        gravity = Gravity.CENTER_VERTICAL
                        layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent)
                    }

                    setOnClickListener {
                        if (company != null) {
                            // The first callback is empty. The second sends the edited AppConfig
                            // to onConfigChanged.
                            activity?.setRootFragment(FSettingsCalc(CalcSettings(company!!.config), {
                            }) { onConfigChanged(it) })
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent)

                addLightDivider()

                linearLayout {
                    padding = dip(20)
                    verticalPadding = dip(10)
                    vCompanyFaresInfo = textViewMainSimple(BaseSingletone.strings.faresLabel()).lparams(width = matchParent, weight = 1f,
                        height = wrapContent) { gravity = Gravity.CENTER_VERTICAL }

                    iconView("\ue630") {
                        textSize = ThemeValues.scaleTiny
                        textColor = ThemeValues.textColor
                        padding = dip(5)
                        gravity = Gravity.CENTER_VERTICAL
                        layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent)
                    }

                    setOnClickListener {
                        if (company != null) {
                            // The fares list gets a source built on the loaded company, together
                            // with that company's config.
                            activity?.setRootFragment(FFareList(CompanyFaresSource(company!!), company!!.config))
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent)

                addLightDivider()

                linearLayout {
                    padding = dip(20)
                    verticalPadding = dip(10)
                    vCompanyDopsInfo = textViewMainSimple(BaseSingletone.strings.dopsLabel()).lparams(width = matchParent, weight = 1f,
                        height = wrapContent) { gravity = Gravity.CENTER_VERTICAL }

                    iconView("\ue630") {
                        textSize = ThemeValues.scaleTiny
                        textColor = ThemeValues.textColor
                        padding = dip(5)
                        gravity = Gravity.CENTER_VERTICAL
                        layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent)
                    }

                    setOnClickListener {
                        if (company != null) {
                            activity?.setRootFragment(FDopsList(CompanyDopsSource(company!!), company!!.config))
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent)

                addLightDivider()

                linearLayout {
                    padding = dip(20)
                    verticalPadding = dip(10)
                    vDriversInfo = textViewMainSimple(BaseSingletone.strings.driversLabel).lparams(width = matchParent, weight = 1f,
                        height = wrapContent) { gravity = Gravity.CENTER_VERTICAL }

                    iconView("\ue630") {
                        textSize = ThemeValues.scaleTiny
                        textColor = ThemeValues.textColor
                        padding = dip(5)
                        gravity = Gravity.CENTER_VERTICAL
                        layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent)
                    }

                    setOnClickListener {
                        if (company != null) {
                            // The drivers list gets only the company id.
                            activity?.setRootFragment(FDriversList(company!!.id))
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent)

                addLightDivider()

                // The company is read when the entry is tapped. Before loading, the tap returns
                // early and nothing opens.
                singleLineText(BaseSingletone.strings.map) {
                    val cData = company ?: return@singleLineText
                    activity?.setRootFragment(DriversMapView(cData.id))
                }
            }
        }
    }

    /**
     * Back from this screen finishes the whole activity instead of navigating within it, and
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Runs on every start, so each return to the screen shows progress and reads ownerInfo again.
     * The companies map must hold companyKey, or the !! throws inside the success callback.
     */
    override fun onStart() {
        showProgress(BaseSingletone.strings.loading())
        FirebaseRepository.ownerInfo.subscribe({ appState ->
            company = appState.companies[companyKey]!!
            hideProgressBar()
            // If the fragment was destroyed before the result arrived, the company is still stored
            // but the views are not touched.
            if (!isDestroyed)
                bindCompany()
        }, {
            hideProgressBar()
            // On failure the progress bar is hidden and a connection-error alert is shown. The
            // alert's callback navigates back.
            BaseFragment.showAlert(this, BaseSingletone.strings.connectionError()) { navigateBack() }
        })
    }

    /**
     * Registers four event subscriptions that all rebind from the stored company object and do not
     * reload it.
     */
    override fun updateToolbar() {
        super.updateToolbar()
        subscriptions.subscribe(CompanyLoadedEvent::class) {
            bindCompany()
        }
        subscriptions.subscribe(DopsChangedEvent::class) {
            bindCompany()
        }
        subscriptions.subscribe(FaresChangedEvent::class) {
            bindCompany()
        }
        subscriptions.subscribe(DriversLoadedEvent::class) {
            bindCompany()
        }
    }

    // The save result and its errors are ignored
    private object SuccessHandler : Consumer<Boolean> {
        /**
         * Left empty so the save's Boolean result is dropped.
         */
        override fun accept(t: Boolean) {
        }
    }

    private object ErrorHandler : Consumer<Throwable> {
        /**
         * Left empty, so a failed save neither crashes nor shows any message.
         */
        override fun accept(e: Throwable) {
        }
    }
}
