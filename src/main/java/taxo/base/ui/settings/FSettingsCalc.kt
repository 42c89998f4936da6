/*
 * A settings screen that edits one shared config object in place: currency, rounding, distance and
 * cost rounding steps, the metric index and scale mode, plus fare and extra-item lists when those
 * are present. injectView builds one row per setting, and each row's bindData reads the current
 * value out of settings. Editing follows one path: a dialog or switch writes into settings,
 * refresh() on the matching row re-runs its bindData, and markChanged() sets the dirty flag.
 * onBackPressed reads that flag to ask before leaving, and only when an onDone callback exists;
 * the Save row hands the same object to onDone.
 */
package taxo.base.ui.settings

import android.text.InputType
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import config.AppConfig
import config.RoundSettings
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.scrollView
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.DopsChangedEvent
import taxo.base.FaresChangedEvent
import taxo.base.FormatUtils
import taxo.base.FormatUtils.parseFloatOrZero
import taxo.base.FormatUtils.trimFloat
import taxo.base.ItemList
import taxo.base.UnitList
import taxo.base.fragmentLayout
import taxo.base.getEditTextString
import taxo.base.setTextValue
import taxo.base.settingLine
import taxo.base.singleLineText
import taxo.base.switchLine
import taxo.base.textInputLayout
import taxo.base.textViewMainSimple
import taxo.base.validateNotEmpty
import taxo.disp.CalcSettings

class FSettingsCalc(settings: CalcSettings, val metricsChangedListener: () -> Unit, val onDone: ((AppConfig) -> Unit)?)
    : BaseFragment(BaseSingletone.strings.settingsLabel, true) {

    /**
     * Set by every edit path and cleared nowhere in this class, so one edit keeps the exit warning
     * active for the rest of this fragment's life.
     */
    private var changed = false
    /**
     * The CalcSettings argument is stored under its AppConfig type, and edits write straight into
     * that object rather than a copy, so the caller sees changes even without Save.
     */
    val settings: AppConfig = settings
    /**
     * The four lateinit rows are assigned inside injectView, so refresh() on them is only valid
     * after the view has been built.
     */
    lateinit var vCurrency: VSettingLine
    lateinit var vRoundDist: VSettingLine
    lateinit var vRoundCost: VSettingLine
    lateinit var vMetric: VSettingLine
    var fareLine: VSettingLine? = null
    var dopsLine: VSettingLine? = null

    /**
     * Offers preset steps of 0 (shown as the empty label), 10, 1, 0.5 and 0.1, plus a free numeric
     * entry; every choice goes through applyRoundCost, which also closes the dialog.
     */
    fun editRoundCost() {
        var vValue: TextInputLayout? = null
        showDialog {
            textViewMainSimple(BaseSingletone.strings.roundCostLabel)
            singleLineText(BaseSingletone.strings.emptyValue) {
                applyRoundCost(0f)
            }
            singleLineText(FormatUtils.formatAmount(10f, settings)) {
                applyRoundCost(10f)
            }
            singleLineText(FormatUtils.formatAmount(1f, settings)) {
                applyRoundCost(1f)
            }
            singleLineText(FormatUtils.formatAmount(0.5f, settings)) {
                applyRoundCost(0.5f)
            }
            singleLineText(FormatUtils.formatAmount(0.1f, settings)) {
                applyRoundCost(0.1f)
            }
            textViewMainSimple(BaseSingletone.strings.enterValueHint)
            vValue = textInputLayout(BaseSingletone.strings.value, inputType = InputType.TYPE_CLASS_NUMBER
                    or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            singleLineText(BaseSingletone.strings.ok()) {
                // validateNotEmpty guards the parse; text that still fails to parse becomes 0
                // through parseFloatOrZero, which is the same as choosing the empty option.
                if (vValue?.validateNotEmpty() == true) {
                    applyRoundCost(vValue!!.getEditTextString().parseFloatOrZero())
                }
            }
        }
        // Prefills the entry field after the dialog is built; a roundCost of 0 leaves it blank,
        // e.g. 0.5 fills the field with its trimmed form.
        settings.roundCost.takeIf { it != 0f }?.let {
            vValue?.setTextValue(it.trimFloat())
        }
    }

    /**
     * Same pattern as editRoundCost, but each choice is a pair: a step and a free distance; the
     * presets 0.1 and 1 always set free to 0.
     */
    fun editRoundDist() {
        var vValue: TextInputLayout? = null
        var vFree: TextInputLayout? = null
        showDialog {
            textViewMainSimple(BaseSingletone.strings.roundDistance)
            singleLineText(BaseSingletone.strings.emptyValue) {
                applyRoundDist(0f, 0f)
            }
            singleLineText(FormatUtils.formatDistance(0.1f, settings)) {
                applyRoundDist(0.1f, 0f)
            }
            singleLineText(FormatUtils.formatDistance(1f, settings)) {
                applyRoundDist(1f, 0f)
            }
            textViewMainSimple(BaseSingletone.strings.enterValueHint)
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                vValue = textInputLayout(BaseSingletone.strings.value, InputType.TYPE_CLASS_NUMBER
                        or InputType.TYPE_NUMBER_FLAG_DECIMAL, weight = 1f, marginEnd = 5f)
                vFree = textInputLayout(BaseSingletone.strings.free, InputType.TYPE_CLASS_NUMBER
                        or InputType.TYPE_NUMBER_FLAG_DECIMAL, imeOptions = IME_ACTION_DONE, weight = 1f)
            }
            singleLineText(BaseSingletone.strings.ok()) {
                // Infix and does not short-circuit, and it binds tighter than &&, so both fields
                // are validated even when the first is empty.
                if (vValue != null && vValue!!.validateNotEmpty() and vFree!!.validateNotEmpty()) {
                    applyRoundDist(vValue!!.getEditTextString().parseFloatOrZero(), vFree!!.getEditTextString().parseFloatOrZero())
                }
            }
        }
        // Prefills both fields only when a step is set; with a step of 0 the free value is not
        // shown even if it is nonzero.
        settings.roundDist.takeIf { it.value != 0f }?.let {
            vValue?.setTextValue(it.value.trimFloat())
            vFree?.setTextValue(it.free.trimFloat())
        }
    }

    /**
     * Order matters: the value is stored before refresh() so the row's bindData reads the new
     * cost, and the dialog is hidden before the row updates.
     */
    fun applyRoundCost(value: Float) {
        settings.roundCost = value
        activity?.hideDialog(false)
        vRoundCost.refresh()
        markChanged()
    }

    fun applyRoundDist(value: Float, free: Float) {
        // A new RoundSettings replaces the old one instead of mutating its fields.
        settings.roundDist = RoundSettings(value, free)
        activity?.hideDialog(false)
        vRoundDist.refresh()
        markChanged()
    }

    fun markChanged() {
        changed = true
    }

    override fun injectView(layout: FrameLayout) {
        layout.fragmentLayout {
            scrollView {
                linearLayout {
                    orientation = LinearLayout.VERTICAL
                    if (fares != null) {
                        fareLine = settingLine(bindData = {
                            if (shownVersion != fares.version) {
                                setHeaderDetail(BaseSingletone.strings.faresLabel(), fares.getUnits().joinToString { it.name!! })
                                shownVersion = fares.version
                            }
                        }, null) { _ ->
                            activity?.pushFragment(FFareList(fares, settings))
                        }
                    }
                    if (dops != null) {
                        dopsLine = settingLine(bindData = {
                            if (shownVersion != dops.version) {
                                setHeaderDetail(BaseSingletone.strings.dopsLabel(), dops.items.joinToString { it.name })
                                shownVersion = dops.version
                            }
                        }, null) { _ ->
                            activity?.pushFragment(FDopsList(dops, settings))
                        }
                    }
                    settingLine( bindData = {
                        setHeaderDetail(BaseSingletone.strings.currencyLabel, settings.currency)
                    }, null) { _ ->
                        activity?.showStringInputDialog(BaseSingletone.strings.currencyLabel, BaseSingletone.strings.currencyList, settings.currency) { newValue ->
                            settings.currency = newValue
                            vCurrency.refresh()
                            markChanged()
                        }
                    }.apply { vCurrency = this }
                    // The switch writes the new value directly and calls markChanged; this row is
                    // not kept in a field and gets no refresh().
                    switchLine(BaseSingletone.strings.roundingLabel, settings.roundingMode) { newValue ->
                        settings.roundingMode = newValue
                        markChanged()
                    }
                    settingLine( bindData = {
                        val roundDist = settings.roundDist
                        if (roundDist.value == 0f) {
                            setHeaderDetail(BaseSingletone.strings.roundDistance, BaseSingletone.strings.emptyValue)
                        } else {
                            val formatString = FormatUtils.formatDistance(roundDist.value, settings)
                            if (roundDist.free != 0f) {
                                formatString.append(", ${BaseSingletone.strings.free} ")
                                        .append(FormatUtils.formatDistance(roundDist.free, settings))
                            }
                            setHeaderDetail(BaseSingletone.strings.roundDistance, formatString)
                        }
                    }, null) { _ ->
                        editRoundDist()
                    }.apply { vRoundDist = this }
                    settingLine( bindData = {
                        if (settings.roundCost == 0f) {
                            setHeaderDetail(BaseSingletone.strings.roundCostLabel, BaseSingletone.strings.emptyValue)
                        } else {
                            setHeaderDetail(BaseSingletone.strings.roundCostLabel, FormatUtils.formatAmount(settings.roundCost, settings))
                        }
                    }, null) { _ ->
                        editRoundCost()
                    }.apply { vRoundCost = this }
                    // metricIndex is used directly as an index into metricNames, so it must stay
                    // inside that list's range.
                    settingLine( bindData = {
                        setHeaderDetail(BaseSingletone.strings.metricLabel, BaseSingletone.strings.metricNames[settings.metricIndex])
                    }, null) { _ ->
                        activity?.showSelectParamDialog(BaseSingletone.strings.metricLabel, BaseSingletone.strings.metricNames) {
                            // Picking the metric that is already set does nothing, so
                            // metricsChangedListener fires and the flag is set only on a real
                            // change.
                            if (settings.metricIndex != it) {
                                settings.metricIndex = it
                                vMetric.refresh()
                                metricsChangedListener.invoke()
                                markChanged()
                            }
                        }
                    }.apply { vMetric = this }
                    switchLine(BaseSingletone.strings.scaleLabel, settings.scaleMode) { newValue ->
                        settings.scaleMode = newValue
                        markChanged()
                    }
                    // The Save row appears only when onDone was supplied; it passes settings as
                    // they are, without resetting changed.
                    if (onDone != null) {
                        singleLineText(BaseSingletone.strings.save) { _ ->
                            onDone.invoke(settings)
                        }
                    }
                }
            }
        }
    }

    val fares : UnitList? = null
    val dops : ItemList? = null

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press and shows a yes/no warning, and only "yes"
        // leaves; with no edits or no onDone, false falls through to default back handling.
        return if (changed && onDone != null) {
            activity?.showYesNoDialog(BaseSingletone.strings.exitWarning) {
                navigateBack()
            }
            true
        } else false
    }

    /**
     * Rows are refreshed on every resume to pick up edits made in a pushed list screen, then
     * subscriptions refresh them again on each later change event while the screen is shown.
     */
    override fun onResume() {
        super.onResume()
        fareLine?.refresh()
        dopsLine?.refresh()
        subscriptions.subscribe(FaresChangedEvent::class) { _->
            fareLine?.refresh()
        }
        subscriptions.subscribe(DopsChangedEvent::class) { _->
            dopsLine?.refresh()
        }
    }

}
