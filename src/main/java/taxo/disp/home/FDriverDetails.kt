/*
 * Edits one driver of a company: profile text fields, an avatar and a car photo, which company
 * tariffs and extra options the driver may use, a registration code, and a link to the driver's
 * statistics. injectView builds the layout; onStart fills it from driver.profile, attaches
 * watchers that set the dirty flag, and subscribes to FirebaseRepository.ownerInfo through
 * consumer objects given this screen. Every action that needs the company state reads company and
 * returns early while it is null. Picked photos arrive in onFragmentResult as local paths and are
 * uploaded only by saveDriver. saveDriver then chains Rx Singles that create, upload, write the
 * profile and rebuild the assignment links on both driver and company.
 */
package taxo.disp.home

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.rxjava3.core.Single
import java.security.SecureRandom
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import app.strings.DrawableLoader
import app.strings.ThemeValues
import taxo.base.BaseSingletone
import taxo.base.CarInfo
import taxo.base.FareState
import taxo.base.PrintInfo
import taxo.base.Dop
import taxo.base.addLightDivider
import taxo.base.dopIcon
import taxo.base.fareIcon
import taxo.base.fragmentSaveLayout
import taxo.base.getEditTextString
import taxo.base.iconView
import taxo.base.setTextValue
import taxo.base.singleLineText
import taxo.base.textInputLayout
import taxo.base.textViewMain
import taxo.base.textViewMainSimple
import taxo.base.firebase.StorageImages
import taxo.base.ui.gallery.FGallery
import taxo.base.ui.gallery.ImageFile
import taxo.base.ui.statistic.FStatistic
import taxo.disp.BaseDetailsScreen
import taxo.disp.DispatchState
import taxo.disp.Driver
import taxo.disp.R
import taxo.disp.app
import taxo.disp.firebase.CompanyFaresDopsSubscriber
import taxo.disp.firebase.DriverSingleSubscriber
import taxo.disp.firebase.FirebaseRepository
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

/**
 * driver is changed in place by saveDriver and createRegCode. comId is the company key passed to
 * the repository calls. With isNew set, leaving without saving removes the driver record again.
 */
class FDriverDetails(val comId: String, val driver: Driver, val isNew: Boolean) :
    BaseDetailsScreen(BaseSingletone.strings.driverTitle, true) {

    lateinit var vAvatar: ImageView
    lateinit var vNickName: TextInputLayout
    lateinit var vName: TextInputLayout
    lateinit var vCarAvatar: ImageView
    lateinit var vCarName: TextInputLayout
    lateinit var vCarRegNumber: TextInputLayout
    lateinit var vTariffList: LinearLayout
    lateinit var vDopsList: LinearLayout
    /**
     * Local file path of a newly picked avatar, set only by onFragmentResult. While it is
     * non-null, saveDriver uploads the file; otherwise the stored avatar name is kept.
     */
    var avatarPath: String? = null
        private set
    /**
     * Same as avatarPath, but for the car photo.
     */
    var carAvatarPath: String? = null
        private set
    /**
     * Company state holding the fares and extra options that this screen reads and mutates. The
     * statistics button, saving, the registration code and removal all do nothing while it is
     * null.
     */
    var company: DispatchState? = null
    /**
     * Set by text edits, checkbox toggles and photo picks. onBackPressed reads it to decide
     * whether to ask about saving.
     */
    private var dirty = false

    /**
     * FareState.index values currently checked. showTariffs rebuilds it, toggleTariff edits it and
     * saveDriver reads it. Kotlin's remove on a MutableList<Int> removes by value, not by
     * position, which is what toggleTariff relies on.
     */
    val selectedTariffIds = ArrayList<Int>()
    /**
     * Dop.id values currently checked, kept the same way as selectedTariffIds.
     */
    val selectedDopsIds = ArrayList<Int>()

    /**
     * Wraps the content in fragmentSaveLayout, whose save action runs saveDriver and whose delete
     * action runs askRemovingDriver. The two list containers at the end start empty; showTariffs
     * and showDops fill them.
     */
    override fun injectView(layout: FrameLayout) {
        layout.fragmentSaveLayout(
            action = { saveDriver() },
            deleteIcon = "\ue63b",
            delete = { askRemovingDriver() }
        ) {
            linearLayout {
                horizontalPadding = dip(20)

                vAvatar = imageView {
                    setImageDrawable(DrawableLoader.loadTinted(R.drawable.svg_avatar))
                    setOnClickListener {
                        // Opens the gallery with request id 0, which onFragmentResult treats as
                        // the driver avatar.
                        activity?.pushFragment(FGallery(BaseSingletone.strings.avatarPhotoTitle, requestId = 0))
                    }
                }.lparams(dip(100), dip(100)) {
                    setMargins(0, dip(5), dip(5), dip(5))
                }

                linearLayout {
                    orientation = LinearLayout.VERTICAL

                    vNickName = textInputLayout(BaseSingletone.strings.nickNameHint)
                        .lparams(matchParent, wrapContent)

                    vName = textInputLayout(BaseSingletone.strings.nameHint)
                        .lparams(matchParent, wrapContent)
                }.lparams(matchParent, wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.lparams(matchParent, wrapContent)

            linearLayout {
                horizontalPadding = dip(20)
                setPadding(paddingLeft, dip(10), paddingRight, paddingBottom)

                vCarAvatar = imageView {
                    setImageDrawable(DrawableLoader.loadTinted(R.drawable.svg23))
                    setOnClickListener {
                        // onFragmentResult treats request id 1 as the car photo, storing it in
                        // carAvatarPath.
                        activity?.pushFragment(FGallery(BaseSingletone.strings.carPhotoTitle, 0.6f, 1))
                    }
                }.lparams(dip(100), dip(60)) {
                    gravity = Gravity.CENTER_VERTICAL
                    setMargins(0, dip(5), dip(5), dip(5))
                }

                linearLayout {
                    orientation = LinearLayout.VERTICAL

                    vCarName = textInputLayout(BaseSingletone.strings.carNameHint)

                    vCarRegNumber = textInputLayout(BaseSingletone.strings.carRegNumberHint)
                }.lparams(matchParent, wrapContent, 1f) {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.lparams(matchParent, wrapContent)

            singleLineText(BaseSingletone.strings.regCodeButton) {
                // Replaces the driver's registration code; see createRegCode.
                createRegCode()
            }

            singleLineText(BaseSingletone.strings.statisticsButton) {
                // Does nothing until company is loaded. PrintInfo takes the text currently in the
                // fields, including unsaved edits, not the stored profile values.
                company?.let { dispState ->
                    val printInfo = PrintInfo(
                        getEditTextString(vName),
                        getEditTextString(vCarName),
                        getEditTextString(vCarRegNumber),
                        company?.name,
                        company?.printHeader,
                        company?.printFooter
                    )
                    activity?.pushFragment(
                        FStatistic(
                            FirebaseRepository.getDriverStatistic(comId, driver.profile.id),
                            dispState.config, printInfo
                        )
                    )
                }
            }

            addLightDivider()
            textViewMain(BaseSingletone.strings.tariffsTitle) {
                setPadding(dip(10), this.paddingTop, paddingRight, paddingBottom)
            }
            addLightDivider()

            // Left empty here; showTariffs adds one row per company fare.
            vTariffList = linearLayout {
                orientation = LinearLayout.VERTICAL
                horizontalPadding = dip(20)
            }

            textViewMain(BaseSingletone.strings.dopsTitle) {
                setPadding(dip(10), this.paddingTop, paddingRight, paddingBottom)
            }
            addLightDivider()

            // Left empty here; showDops adds one row per extra option.
            vDopsList = linearLayout {
                orientation = LinearLayout.VERTICAL
                horizontalPadding = dip(20)
            }

        }
    }

    /**
     * Called by the text watchers attached in onStart.
     */
    fun markDirty() {
        dirty = true
    }

    /**
     * Rebuilds both the rows and selectedTariffIds from the company data, so calling it again
     * discards unsaved toggles. A fare starts checked only if the driver has an id and that id is
     * in the fare's driverIds. For example, driver "d1" and a fare with index 3 whose driverIds
     * contain "d1" gives a checked row, and 3 is added to the selection. A driver with an empty id
     * gets no checked rows.
     */
    fun showTariffs(dispState: DispatchState) {
        vTariffList.removeAllViews()
        selectedTariffIds.clear()
        for (tariff in dispState.fares) {
            val checked = driver.profile.id.isNotEmpty() && tariff.available.driverIds.contains(driver.profile.id)
            if (checked) {
                selectedTariffIds.add(tariff.index)
            }
            vTariffList.linearLayout {
                verticalPadding = dip(10)
                val vChecked = checkBox {
                    isChecked = checked
                    // The checkbox does not take clicks, so a tap reaches the row listener.
                    // toggleTariff then keeps the box and selectedTariffIds in step; a
                    // self-toggling box could drift from the list.
                    isClickable = false
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                }
                fareIcon(tariff.icon, tariff.acronym).lparams(wrapContent, wrapContent) {
                    setMargins(0, dip(5), dip(5), dip(5))
                }
                // A fare without a name shows an empty label.
                textViewMainSimple(tariff.name ?: "").lparams(matchParent, wrapContent, 1f) {
                    gravity = Gravity.CENTER_VERTICAL
                }
                setOnClickListener { toggleTariff(vChecked, tariff) }
            }
            vTariffList.addLightDivider()
        }
    }

    /**
     * Same as showTariffs, but for extra options, matched through dop.availability and recorded by
     * Dop.id.
     */
    fun showDops(dispState: DispatchState) {
        vDopsList.removeAllViews()
        selectedDopsIds.clear()
        for (dop in dispState.extraOptions) {
            val checked = driver.profile.id.isNotEmpty() && dop.availability.driverIds.contains(driver.profile.id)
            if (checked) {
                selectedDopsIds.add(dop.id)
            }
            vDopsList.linearLayout {
                verticalPadding = dip(10)
                val vChecked = checkBox {
                    isChecked = checked
                    isClickable = false
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                }
                dopIcon(dop.icon, dop.acronym).lparams(wrapContent, wrapContent) {
                    setMargins(0, dip(5), dip(5), dip(5))
                }
                textViewMainSimple(dop.name).lparams(matchParent, wrapContent, 1f) {
                    gravity = Gravity.CENTER_VERTICAL
                }
                setOnClickListener { toggleDops(vChecked, dop) }
            }
            vDopsList.addLightDivider()
        }
    }

    /**
     * Flips the box first, then mirrors its new state into the selection. Because the box and the
     * list start in sync from showTariffs, an index is added only when it was absent. Only the
     * local list changes; nothing is written until saveDriver.
     */
    fun toggleTariff(vChecked: CheckBox, fare: FareState) {
        dirty = true
        vChecked.isChecked = !vChecked.isChecked
        if (vChecked.isChecked) {
            selectedTariffIds.add(fare.index)
        } else {
            selectedTariffIds.remove(fare.index)
        }
    }

    /**
     * Same as toggleTariff, keyed by Dop.id.
     */
    fun toggleDops(vChecked: CheckBox, dop: Dop) {
        dirty = true
        vChecked.isChecked = !vChecked.isChecked
        if (vChecked.isChecked) {
            selectedDopsIds.add(dop.id)
        } else {
            selectedDopsIds.remove(dop.id)
        }
    }

    /**
     * Returning true consumes the back press. dirty is cleared before the dialog, so the next back
     * press is not intercepted again. The save choice runs saveDriver. The other choice removes a
     * new driver's record and then leaves. With no edits, a new driver's record is removed in a
     * fire-and-forget Single whose errors are ignored, and false lets the default back handling go
     * on.
     */
    override fun onBackPressed(): Boolean {
        return if (dirty) {
            dirty = false
            showAlertDialog(BaseSingletone.strings.saveChangesPrompt, BaseSingletone.strings.save, {
                saveDriver()
            }, {
                if (isNew) {
                    // removes the driver record
                    Single.create<Boolean> { FirebaseRepository.removeDriver(comId, driver, it) }
                        .subscribe({}, {})
                }
                navigateBack()
            })
            true
        } else {
            if (isNew) {
                Single.create<Boolean> { FirebaseRepository.removeDriver(comId, driver, it) }
                    .subscribe({}, {})
            }
            false
        }
    }

    /**
     * Returns silently, without showing progress, while company is null. An empty CarInfo is
     * created first so the later car?. assignments take effect.
     */
    fun saveDriver() {
        val dispState = company ?: return
        activity?.showProgress(BaseSingletone.strings.loading())
        if (driver.profile.car == null) {
            driver.profile.car = CarInfo()
        }

        // Needs a signed-in user; the !! throws when there is none. The pair scopes the storage
        // paths of the uploaded images.
        val companyKey = Pair(FirebaseAuth.getInstance().currentUser!!.uid, comId)

        // Starting from a constant Single lets every step be a flatMap. A failure in any step
        // skips the rest and reaches the error handler, which hides progress and shows the default
        // error.
        Single.just(true)
            .flatMap {
                // mode 2 creates the driver record and emits its id
                if (driver.profile.id.isNotEmpty()) Single.just(driver.profile.id)
                else Single.create<String>(DriverSingleSubscriber(comId, driver, 2))
            }
            .flatMap {
                // An empty id from the create step is turned into an error. A throw inside flatMap
                // becomes onError, so the whole chain fails.
                if (it.isEmpty()) throw RuntimeException("Can't create driver")
                driver.profile.id = it
                if (avatarPath != null) {
                    // The name joins a prefix, the id and the current millis, so driver "d1" at
                    // 1000 ms gives "Ad11000". Each upload therefore gets a fresh name.
                    val fileName = "A" + driver.profile.id + System.currentTimeMillis()
                    StorageImages.uploadImage(fileName, StorageImages.buildImageRef(companyKey, fileName), avatarPath!!)
                } else {
                    // With no new photo, the existing name (or "") is passed on. The next step
                    // only assigns non-empty values, so "" leaves the avatar untouched.
                    Single.just(driver.profile.avatar ?: "")
                }
            }
            .flatMap {
                if (it.isNotEmpty()) {
                    driver.profile.avatar = it
                }
                if (carAvatarPath != null) {
                    val fileName = "C" + driver.profile.id + System.currentTimeMillis()
                    StorageImages.uploadImage(fileName, StorageImages.buildImageRef(companyKey, fileName), carAvatarPath!!)
                } else {
                    // Same as the avatar step: without a new car photo, the stored name or ""
                    // flows through unchanged.
                    Single.just(driver.profile.car?.carAvatar ?: "")
                }
            }
            .flatMap {
                if (it.isNotEmpty()) {
                    driver.profile.car?.carAvatar = it
                }
                // The fields are read only after the uploads finish, so their text is taken at
                // that point.
                driver.profile.name = getEditTextString(vName)
                driver.profile.nickname = getEditTextString(vNickName)
                driver.profile.car?.name = getEditTextString(vCarName)
                driver.profile.car?.regNumber = getEditTextString(vCarRegNumber)
                // writes the driver record
                Single.create<Boolean> { FirebaseRepository.updateDriverProfile(comId, driver, it) }
            }
            .flatMap {
                // Each company fare first loses the driver id and then regains it only if
                // selected. This removes deselected links and never adds a duplicate. For example,
                // with selection {2} and fares 1 and 2, fare 1 drops "d1", fare 2 holds "d1" once,
                // and driver.fares becomes [copy of fare 2]. The copy is taken after driverIds is
                // updated.
                driver.fares.clear()
                for (t in dispState.fares) {
                    t.available.driverIds.remove(driver.profile.id)
                    if (selectedTariffIds.contains(t.index)) {
                        t.available.driverIds.add(driver.profile.id)
                        driver.fares.add(t.copy())

                    }
                }
                // mode 1 stores the driver's tariffs
                Single.create<Boolean>(DriverSingleSubscriber(comId, driver, 1))
            }
            .flatMap {
                // Same rebuild as for tariffs, keyed by id instead of index.
                driver.dops.clear()
                // Same rebuild as for tariffs, applied to extra options and matched by Dop.id.
                for (dop in dispState.extraOptions) {
                    dop.availability.driverIds.remove(driver.profile.id)
                    if (selectedDopsIds.contains(dop.id)) {
                        dop.availability.driverIds.add(driver.profile.id)
                        driver.dops.add(dop.copy())
                    }
                }
                // mode 0 stores the driver's extra options
                Single.create<Boolean>(DriverSingleSubscriber(comId, driver, 0))
            }
            .flatMap {
                // mode 1 stores the company's tariffs, mode 0 its extra options
                Single.create<Boolean>(CompanyFaresDopsSubscriber(dispState, 1))
            }
            .flatMap { Single.create<Boolean>(CompanyFaresDopsSubscriber(dispState, 0)) }
            .subscribe({
                // Reached only after every write, including both company-wide writes, has
                // succeeded.
                hideProgressBar()
                setResultChanged()
                navigateBack()
            }, {
                hideProgressBar()
                showDefaultError()
            })

    }

    /**
     * Builds eight independent decimal digits from SecureRandom, each from 0 to 9, so leading
     * zeros are possible, as in "04718253". The steps run in order: remove the registration under
     * the old code, link the new code to the company id and driver id, then store it in the
     * profile. This profile write uses dispState.id as the company key.
     */
    @SuppressLint("CheckResult")
    fun createRegCode() {
        val dispState = company ?: return
        val random = SecureRandom()
        val sb = StringBuilder()
        for (i in 0 until 8) {
            sb.append(random.nextInt(10))
        }
        val code = sb.toString()
        showProgress(BaseSingletone.strings.loading())
        // removes the previous registration code
        Single.create<Boolean> { FirebaseRepository.removeRegistration(it, driver.profile.registrationCode) }
            .flatMap {
                // stores the new registration code for the driver
                Single.create<Boolean> { FirebaseRepository.linkRegistration(code, dispState.id, driver.profile.id, it) }
            }
            .flatMap {
                // The code is kept in registrationCode, which is the field read when removing
                // the previous code.
                driver.profile.registrationCode = code
                Single.create<Boolean> { FirebaseRepository.updateDriverProfile(dispState.id, driver, it) }
            }
            .subscribe({
                hideProgressBar()
                // On success, the dialog shows the new code, with a ClickListener given this
                // screen, the code and 0 on the row, and a close button.
                showDialog {
                    frameLayout {
                        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                        verticalPadding = dip(10)

                        textViewMain(code) {
                            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                            textSize = ThemeValues.scaleMedium
                            gravity = Gravity.CENTER
                        }

                        iconView("\ue640") {
                            textSize = ThemeValues.scaleTiny
                            setTextColor(ThemeValues.iconColor)
                            horizontalPadding = dip(5)
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.RIGHT
                        }

                        setOnClickListener(ClickListener(this@FDriverDetails, code, 0))
                    }
                    singleLineText(BaseSingletone.strings.close) {
                        hideDialog()
                    }
                }
            }, {
                hideProgressBar()
                showDefaultError()
            })
    }

    /**
     * With no activity the manager is null and nothing is copied. The code serves as both the clip
     * label and its text.
     */
    fun copyCodeToClipboard(code: String, v: View) {
        val manager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        manager?.setPrimaryClip(ClipData.newPlainText(code, code))
        showToast(BaseSingletone.strings.copiedText)
    }

    /**
     * Runs only after the yes answer. It removes the record, then drops the driver id from every
     * fare and writes the company tariffs (mode 1), then does the same for extra options (mode 0).
     * Any failure shows the default error and the screen stays open.
     */
    fun askRemovingDriver() {
        val dispState = company ?: return
        activity?.showYesNoDialog(BaseSingletone.strings.removeDriverQuestion) {
            Single.create<Boolean> { FirebaseRepository.removeDriver(comId, driver, it) }
                .flatMap {
                    for (fare in dispState.fares) {
                        fare.available.driverIds.remove(driver.profile.id)
                    }
                    Single.create<Boolean>(
                        CompanyFaresDopsSubscriber(
                            dispState,
                            1
                        )
                    )
                }
                .flatMap {
                    for (dop in dispState.extraOptions) {
                        dop.availability.driverIds.remove(driver.profile.id)
                    }
                    Single.create<Boolean>(
                        CompanyFaresDopsSubscriber(
                            dispState,
                            0
                        )
                    )
                }
                .subscribe({
                    // The result is marked changed only after all three steps succeed.
                    setResultChanged()
                    navigateBack()
                }, {
                    showDefaultError()
                })
        }
    }

    /**
     * Images load only when a stored name exists; otherwise the placeholders set in injectView
     * remain.
     */
    override fun onStart() {
        val companyKey = Pair(FirebaseRepository.currentUserId(), comId)

        driver.profile.avatar?.let {
            StorageImages.loadAvatar(companyKey, it, vAvatar)
        }
        driver.profile.car?.carAvatar?.let {
            StorageImages.showImage(
                StorageImages.buildImageRef(companyKey, it),
                DrawableLoader.loadTinted(R.drawable.svg23),
                vCarAvatar
            )
        }
        // The fields are filled before the watchers are attached, so filling them does not mark
        // the screen dirty.
        setTextValue(vName, driver.profile.name)
        setTextValue(vNickName, driver.profile.nickname ?: "")
        setTextValue(vCarName, driver.profile.car?.name ?: "")
        setTextValue(vCarRegNumber, driver.profile.car?.regNumber ?: "")

        val textWatcher = object : TextWatcher {

            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                markDirty()
            }
        }

        vName.editText?.addTextChangedListener(textWatcher)
        vNickName.editText?.addTextChangedListener(textWatcher)
        vCarName.editText?.addTextChangedListener(textWatcher)
        vCarRegNumber.editText?.addTextChangedListener(textWatcher)

        // The consumers are given this screen, which lets the loaded owner data reach it, for
        // example through company and the list builders.
        FirebaseRepository.ownerInfo.subscribe(DriverDetailsLoadConsumer(this), DriverDetailsErrorConsumer(this))
    }

    /**
     * Only RESULT_CHANGED results are handled. requestId picks the target: 0 for the avatar, 1 for
     * the car photo. The cropped file's local path is stored and shown at once through Glide,
     * clearing any earlier load on that view first. The upload waits for saveDriver, and dirty
     * makes back navigation ask about saving.
     */
    override fun onFragmentResult(resultCode: Int, map: HashMap<String, Any>) {
        if (resultCode == RESULT_CHANGED) {
            when (map["requestId"] as Int) {
                0 -> {
                    avatarPath = (map["crop_item"] as ImageFile).path
                    Glide.with(app).clear(vAvatar)
                    Glide.with(app).load(avatarPath).centerCrop().into(vAvatar)
                    dirty = true
                }
                1 -> {
                    carAvatarPath = (map["crop_item"] as ImageFile).path
                    Glide.with(app).clear(vCarAvatar)
                    Glide.with(app).load(carAvatarPath).centerCrop().into(vCarAvatar)
                    dirty = true
                }
            }
        }
    }
}
