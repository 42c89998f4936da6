/*
 * Builds a form for creating or editing one fare, loads an existing fare's values into it, and
 * writes the inputs back into that fare on save. injectView builds the views, assigns the lateinit
 * fields and then either fills the inputs from the fare or, for a new fare, hides the fields of
 * the other mode and fills them with placeholder values. The cost method and minimal charge type
 * pickers write into the shared fare object at once, while text inputs, icon and acronym reach it
 * only in save. Distance and time pricing each come either from one flat-rate input or from a list
 * of step rows, and the row lists decide which one is shown, checked and stored. save converts
 * display units to stored units (kilometres ×1000, minutes ×60), and the load code divides by the
 * same factors.
 */
package taxo.base.ui.settings

import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputLayout

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view

import config.AppConfig
import app.strings.ThemeValues

import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.EFareType
import taxo.base.FareDetails
import taxo.base.FareState
import taxo.base.UnitList
import taxo.base.fareIcon
import taxo.base.formatNumber
import taxo.base.formatWithUnit
import taxo.base.fragmentLayout
import taxo.base.getEditTextString
import taxo.base.iconToolbarView
import taxo.base.iconView
import taxo.base.parseFloatOrZero
import taxo.base.questionViewWithHint
import taxo.base.setTextValue
import taxo.base.settingLine
import taxo.base.singleLineText
import taxo.base.textInputLayout
import taxo.base.textViewMain
import taxo.base.textViewMainSimple
import taxo.base.validateNotEmpty
import taxo.base.views.FareIconView

/**
 * Edits the fare with id fareId from faresInteractor, or a new FareDetails when fareId is null,
 * and uses fareInitType only for a new fare, to decide which fields to hide.
 */
class FFareEditor(private val fareId:Int?, private val fareInitType: EFareType, private val faresInteractor: UnitList,
                  val config: AppConfig) : BaseFragment(BaseSingletone.strings.fareEditorTitle){

    /**
     * This object is shared by every method here: the pickers change it right away, save
     * overwrites its fields, and deleteFare and save both pass it to faresInteractor wrapped in a
     * FareState.
     */
    val fare: FareDetails = if (fareId == null) FareDetails() else faresInteractor.getUnit(fareId)?.fareClassic!!

    /**
     * iconIndex and acronym are kept apart: choosing a grid icon sets acronym to null, and
     * applying an acronym sets it.
     */
    var iconIndex = fare.icon
    /**
     * Both start from the loaded fare and reach it only in save, so closing the screen without
     * saving leaves fare.icon and fare.acronym as they were.
     */
    var acronym: String? = fare.acronym

    /**
     * Assigned in injectView; updateCostMethod reads it, so that method must not run before
     * injectView has built the view.
     */
    lateinit var vCostMethod:VSettingLine

    lateinit var vMinimalkaType: VSettingLine

    /**
     * Every lateinit view here is assigned in injectView; calling save, addCostDistStep,
     * addCostTimeStep or showIconSelector first would throw UninitializedPropertyAccessException.
     */
    lateinit var vName:TextInputLayout
    lateinit var vInitialCharge:TextInputLayout
    lateinit var vMinimalCharge:TextInputLayout
    lateinit var vCostDist:TextInputLayout
    /**
     * Vertical container whose first child is the header row with the add button; each step row is
     * appended below it.
     */
    lateinit var vCostDistStepped:LinearLayout
    lateinit var vCostTimeStepped:LinearLayout
    lateinit var vCostTime:TextInputLayout

    lateinit var vInclDist: TextInputLayout
    /**
     * Kept as a field only so that a new by-time fare can hide this infinity button along with
     * vInclDist.
     */
    lateinit var vInclDistInf:View
    lateinit var vInclTime: TextInputLayout
    lateinit var vInclTimeInf:View

    lateinit var vSpeedLimit: TextInputLayout
    /**
     * The whole speed limit row, which is hidden for a new fare of either handled initial type.
     */
    lateinit var vSpeedLimitSection:View

    lateinit var vCostIdleTime: TextInputLayout

    lateinit var vFreeIdle: TextInputLayout

    lateinit var vIcon:FareIconView

    /**
     * The first lambda passed to showAlertDialog calls onSetupLayout on the activity, if there is
     * one, and the second does nothing; the add-step buttons call this instead of adding a row.
     */
    fun askProfi(){
        showAlertDialog(BaseSingletone.strings.steppedTariffHint, BaseSingletone.strings.tryOrBuy(),
            {
                activity?.onSetupLayout()
            }, {})
    }

    /**
     * save reads firstLayout as the threshold (FarePoint.x) and secondLayout as the price
     * (FarePoint.y).
     */
    class CostStepRow(val firstLayout:TextInputLayout, val secondLayout:TextInputLayout)

    /**
     * These lists mirror the step rows on screen in the order they were added, and their sizes
     * decide whether save checks and stores the flat rate or the steps.
     */
    val distSteps = ArrayList<CostStepRow>()
    val timeSteps = ArrayList<CostStepRow>()

    /**
     * Appends a row with a threshold input, a price input and a delete icon to vCostDistStepped,
     * records it in distSteps and hides the flat-rate field, then returns the row so the loading
     * code can fill it.
     */
    fun addCostDistStep(): CostStepRow {
        /**
         * Both are captured by the delete listener before they have values; they are set at the
         * end of the builder block, before any click can run, which is why the listener can use
         * !!.
         */
        var vLayout: View? = null
        var result : CostStepRow? = null

        vCostDistStepped.linearLayout {
            orientation = LinearLayout.HORIZONTAL
            // The label is built as fromWord(), then " X ", then the configured distance unit.
            val firstTextInput = textInputLayout(BaseSingletone.strings.fromWord() + " X " + config.distanceUnit(), EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL, weight = 1F)
            val secondTextInput = textInputLayout(formatWithUnit(BaseSingletone.strings.costPerDistance, config), EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL, weight = 1F)
            iconView ("\ue63b"){
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                textColor = ThemeValues.iconColor()
                textSize = ThemeValues.scaleSmall
                gravity = Gravity.CENTER
                setOnClickListener {
                    // Removes both the view and its CostStepRow. When the last row goes, the flat
                    // field reappears: with two rows, deleting both leaves size 0 and shows
                    // vCostDist again.
                    vCostDistStepped.removeView(vLayout!!)
                    distSteps.remove(result!!)
                    if (distSteps.size == 0) vCostDist.visibility = View.VISIBLE
                }
            }

            // Inside the builder, this is the new horizontal row, which the delete listener
            // removes.
            vLayout = this
            result = CostStepRow(firstTextInput, secondTextInput)
        }
        distSteps.add(result!!)
        vCostDist.visibility = View.GONE

        return result!!
    }

    /**
     * Same as addCostDistStep, but for time: rows go to vCostTimeStepped and timeSteps, the
     * threshold label uses the minute string, and vCostTime is the flat field that gets hidden.
     */
    fun addCostTimeStep(): CostStepRow {
        var vLayout: View? = null
        var result : CostStepRow? = null

        vCostTimeStepped.linearLayout {
            orientation = LinearLayout.HORIZONTAL
            val firstTextInput = textInputLayout(BaseSingletone.strings.fromWord() + " X " + BaseSingletone.strings.min, EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL, weight = 1F)
            val secondTextInput = textInputLayout(BaseSingletone.strings.costPerTime, EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL, weight = 1F)
            iconView ("\ue63b"){
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                textColor = ThemeValues.iconColor()
                textSize = ThemeValues.scaleSmall
                gravity = Gravity.CENTER
                setOnClickListener {
                    vCostTimeStepped.removeView(vLayout!!)
                    timeSteps.remove(result!!)
                    if (timeSteps.size == 0) vCostTime.visibility = View.VISIBLE
                }
            }

            vLayout = this
            result = CostStepRow(firstTextInput, secondTextInput)
        }
        timeSteps.add(result!!)
        vCostTime.visibility = View.GONE

        return result!!
    }

    /**
     * Passes a FareState of the current fare to removeUnit, then leaves the screen; edits not yet
     * saved are simply dropped.
     */
    fun deleteFare() {
        faresInteractor.removeUnit(FareState(fare))
        navigateBack()
    }

    /**
     * Checks the required inputs, copies every input into fare with its unit conversion, stores it
     * with addUnit and navigates back.
     */
    fun save() {
        // The non-short-circuit and keeps calling validateNotEmpty on every field even after one
        // fails; vMinimalCharge is not in the list, so it may stay empty.
        var allowSave = vName.validateNotEmpty()
        allowSave = allowSave and vInitialCharge.validateNotEmpty()
        allowSave = allowSave and vInclDist.validateNotEmpty()
        allowSave = allowSave and vInclTime.validateNotEmpty()
        allowSave = allowSave and vCostIdleTime.validateNotEmpty()
        allowSave = allowSave and vSpeedLimit.validateNotEmpty()
        allowSave = allowSave and vFreeIdle.validateNotEmpty()

        // With steps present, each row's two inputs are checked in place of the flat field, which
        // is hidden in that case.
        if (distSteps.size > 0){
            distSteps.forEach {step->
                allowSave = allowSave and step.firstLayout.validateNotEmpty() and step.secondLayout.validateNotEmpty()
            }
        } else allowSave = allowSave and vCostDist.validateNotEmpty()
        if (timeSteps.size > 0){
            timeSteps.forEach {step->
                allowSave = allowSave and step.firstLayout.validateNotEmpty() and step.secondLayout.validateNotEmpty()
            }
        } else allowSave = allowSave and vCostTime.validateNotEmpty()

        // On failure nothing below runs, so no input is copied into fare and nothing is stored.
        if (!allowSave){
            showToast(BaseSingletone.strings.fillRequiredFields)
            return
        }

        fare.name = vName.getEditTextString()
        fare.initialCharge = vInitialCharge.getEditTextString().parseFloatOrZero()
        // Empty or non-numeric text is stored as null rather than 0.
        fare.minimalCharge = vMinimalCharge.getEditTextString().toFloatOrNull()
        // Distance in display units is stored ×1000, so "2.5" becomes 2500F; text that does not
        // parse, such as the "∞" set by the infinity button, becomes -1F.
        fare.includedDistance = try { vInclDist.getEditTextString().toFloat()*1000 } catch (_: Exception){-1F}
        // Minutes are stored as seconds, so "5" becomes 300; "∞" fails toInt and becomes -1.
        fare.includedTime = try { vInclTime.getEditTextString().toInt()*60 } catch (_: Exception){-1}
        fare.waitRate = vCostIdleTime.getEditTextString().parseFloatOrZero()
        // "∞" or other text that does not parse becomes -1; the load code shows any negative value
        // as "∞" again.
        fare.speedLimit = try { vSpeedLimit.getEditTextString().toInt() } catch (_: Exception){-1}
        // Unlike the fields above, a value that does not parse falls back to 0, not -1.
        fare.freeIdle = try { vFreeIdle.getEditTextString().toInt() } catch (_: Exception){0}
        // Icon and acronym come from the selector state, not from vIcon.
        fare.icon = iconIndex
        fare.acronym = acronym

        if (distSteps.size > 0){
            fare.distanceSteps = ArrayList()
            distSteps.forEach {step->
                fare.distanceSteps!!.add(FareDetails.FarePoint(step.firstLayout.getEditTextString().parseFloatOrZero(), step.secondLayout.getEditTextString().parseFloatOrZero()))
            }
            // When steps are present, the flat per-distance rate is stored as 0. When they are
            // absent, distanceSteps is null. So at any time only one of perKm or distanceSteps
            // carries the distance pricing.
            fare.perKm = 0f
            // Rows are kept in the order they were added, but the stored steps are sorted by
            // threshold ascending. For example, thresholds entered as 10 then 5 are saved as 5,
            // 10.
            fare.distanceSteps!!.sortWith { o1, o2 -> o1.x.compareTo(o2.x) }
        } else{
            // Flat per-distance rate; text that does not parse gives 0F.
            fare.perKm = try { vCostDist.getEditTextString().toFloat() } catch (_: Exception) { 0F }
            fare.distanceSteps = null
        }
        if (timeSteps.size > 0){
            fare.timeSteps = ArrayList()
            timeSteps.forEach {step->
                fare.timeSteps!!.add(FareDetails.FarePoint(step.firstLayout.getEditTextString().parseFloatOrZero(), step.secondLayout.getEditTextString().parseFloatOrZero()))
            }
            // This mirrors the distance case: perMin is stored as 0 when time steps exist, and
            // timeSteps is null when they do not.
            fare.perMin = 0f
            // Time steps are sorted by threshold ascending, just like the distance steps.
            fare.timeSteps!!.sortWith { o1, o2 -> o1.x.compareTo(o2.x) }
        } else{
            // Flat per-time rate; parseFloatOrZero is used here, where the distance branch uses
            // toFloat in a try.
            fare.perMin = vCostTime.getEditTextString().parseFloatOrZero()
            fare.timeSteps = null
        }

        // The same addUnit call is used for a new fare and an edited one.
        faresInteractor.addUnit(FareState(fare))
        navigateBack()
    }

    /**
     * Shows the cost method name for fare.costMethod in its line; it runs once after injectView
     * and again after each choice in the picker.
     */
    fun updateCostMethod(){
        // fare.costMethod is used directly as an index into costMethods, so it must lie within that
        // list's bounds.
        vCostMethod.setHeaderDetail(BaseSingletone.strings.costMethod, BaseSingletone.strings.costMethods[fare.costMethod])
    }

    /**
     * Shows the minimal charge type name for fare.minimalChargeType, at the same points as
     * updateCostMethod.
     */
    fun updateMinimalkaType(){
        // fare.minimalChargeType indexes minimalChargeTypes and must be in range in the same way.
        vMinimalkaType.setHeaderDetail(BaseSingletone.strings.minimalChargeType, BaseSingletone.strings.minimalChargeTypes[fare.minimalChargeType])
    }

    /**
     * Opens a dialog with an acronym input above an icon grid; choosing either one updates vIcon
     * and the selector state, then closes the dialog.
     */
    fun showIconSelector(){
        showDialog {
            textViewMain(BaseSingletone.strings.selectIcon){
                gravity = Gravity.CENTER
            }
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                val vAcronym = textInputLayout(BaseSingletone.strings.acronym, weight = 1F)
                // Prefills the input with the current acronym so it can be edited.
                if (acronym != null) vAcronym.setTextValue(acronym!!)
                singleLineText(BaseSingletone.strings.ok()){
                    // Empty text is ignored and the dialog stays open.
                    if (vAcronym.getEditTextString().isNotEmpty()) {
                        acronym = vAcronym.getEditTextString()
                        // An acronym is limited to three characters
                        if (acronym!!.length > 3) acronym = acronym?.substring(0, 3)
                        // The header icon shows the trimmed text, so "ABCD" becomes "ABC";
                        // iconIndex is left unchanged.
                        vIcon.acronym = acronym
                        hideDialog()
                    }
                }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){weight=1F}
            }
            linearLayout {
                orientation = LinearLayout.VERTICAL
                // Grid of 5 icons per row; cells past the last icon stay empty
                for (row in 0..8) {
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        for (column in 0..4) {
                            // Cells are numbered row by row, for example row 2, column 3 gives 13;
                            // indexes 0 to 41 get clickable icons.
                            val index = row * 5 + column
                            if (index < 42) {
                                // Choosing a grid icon clears acronym so the saved fare shows the
                                // icon, not text.
                                fareIcon(index, null).setOnClickListener {
                                    vIcon.icon = index
                                    iconIndex = index
                                    acronym = null
                                    hideDialog()
                                }
                            } else {
                                // Indexes 42 to 44 in the last row get empty 50dp views that fill
                                // out the row.
                                view().lparams(dip(50), dip(50))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the whole form and assigns the lateinit views first, then refreshes the two picker
     * lines, then either sets up a new fare and returns or fills the inputs from the loaded fare.
     */
    override fun injectView(frameLayout: FrameLayout) {
        frameLayout.fragmentLayout {

            linearLayout {
                orientation = LinearLayout.VERTICAL
                scrollView {
                    linearLayout {
                        orientation = LinearLayout.VERTICAL
                        linearLayout {
                            backgroundColor = ThemeValues.panelColor()
                            orientation = LinearLayout.HORIZONTAL
                            // The header icon starts from the stored fare values, not from
                            // iconIndex and acronym, though both hold the same values at this
                            // point.
                            vIcon = fareIcon(fare.icon, fare.acronym).apply {
                                setOnClickListener { showIconSelector() }
                            }
                            vName = textInputLayout(BaseSingletone.strings.name).lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){weight=1F}

                            // The toolbar icon deletes the fare without confirmation.
                            iconToolbarView().setOnClickListener { deleteFare() }
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}

                        linearLayout {
                            backgroundColor = ThemeValues.panelColor()
                            vInitialCharge = textInputLayout(BaseSingletone.strings.initialCharge, EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL).lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
                            questionViewWithHint(BaseSingletone.strings.initialChargeHint)
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}

                        // The picker writes the chosen index into fare at once and refreshes the
                        // line's detail text.
                        vMinimalkaType = settingLine(
                            {
                                backgroundColor = ThemeValues.panelColor()
                            },
                            BaseSingletone.strings.timeDistanceHelp,
                            {
                                activity?.showSelectParamDialog(BaseSingletone.strings.minimalChargeType, BaseSingletone.strings.minimalChargeTypes){
                                    fare.minimalChargeType = it
                                    updateMinimalkaType()
                                }
                            }
                        ).lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}

                        linearLayout {
                            backgroundColor = ThemeValues.panelColor()
                            orientation = LinearLayout.HORIZONTAL

                            vInclDist = textInputLayout(formatWithUnit(BaseSingletone.strings.includedDistance, config),
                                EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL, weight = 1F)
                            // The button puts "∞" into the input, which save turns into -1F
                            // because it fails to parse.
                            vInclDistInf = iconView ("\u221e"){
                                textColor = ThemeValues.iconColor()
                                textSize = ThemeValues.scaleSmall
                                gravity = Gravity.CENTER
                                setPadding(paddingLeft, paddingTop, dip(5), paddingBottom)
                                setOnClickListener {vInclDist.setTextValue("\u221e")}
                            }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT){rightMargin = dip(5)}
                            // Plain number input without the decimal flag, matching the toInt
                            // parse in save.
                            vInclTime = textInputLayout(BaseSingletone.strings.includedTime, EditorInfo.TYPE_CLASS_NUMBER, weight = 1F)
                            vInclTimeInf = iconView ("\u221e"){
                                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                                textColor = ThemeValues.iconColor()
                                textSize = ThemeValues.scaleSmall
                                gravity = Gravity.CENTER
                                setOnClickListener {vInclTime.setTextValue("\u221e")}
                            }
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}

                        linearLayout {
                            backgroundColor = ThemeValues.panelColor()
                            vMinimalCharge = textInputLayout(BaseSingletone.strings.minimalCostLabel(),
                                EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL).lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
                            questionViewWithHint(BaseSingletone.strings.minimalChargeHint)
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}

                        vCostDist = textInputLayout(formatWithUnit(BaseSingletone.strings.costPerDistance, config),
                            EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL){
                            backgroundColor = ThemeValues.panelColor()
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                        // The step rows added by addCostDistStep go into this container, below its
                        // header row.
                        vCostDistStepped = linearLayout {
                            orientation = LinearLayout.VERTICAL
                            backgroundColor = ThemeValues.panelColor()
                            linearLayout {
                                textViewMainSimple(BaseSingletone.strings.steppedDistanceCost).lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F){gravity=Gravity.CENTER_VERTICAL}
                                iconView ("\ue633"){
                                    textColor = ThemeValues.iconColor()
                                    textSize = ThemeValues.scaleSmall
                                    gravity = Gravity.CENTER_VERTICAL
                                    horizontalPadding = dip(10)
                                    setOnClickListener {
                                        // Only when profiLevelState holds 2 is a row added; any
                                        // other value shows the askProfi dialog.
                                        if (BaseSingletone.profiLevelState.value == 2) addCostDistStep()
                                        else askProfi()
                                    }
                                }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                questionViewWithHint(BaseSingletone.strings.steppedDistanceCostHint)
                            }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}

                        vCostTime = textInputLayout(BaseSingletone.strings.costPerTime,
                            EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL){
                            backgroundColor = ThemeValues.panelColor()
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                        vCostTimeStepped = linearLayout {
                            orientation = LinearLayout.VERTICAL
                            backgroundColor = ThemeValues.panelColor()
                            linearLayout {
                                textViewMainSimple(BaseSingletone.strings.steppedTimeCost).lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F){gravity=Gravity.CENTER_VERTICAL}
                                iconView ("\ue633"){
                                    textColor = ThemeValues.iconColor()
                                    textSize = ThemeValues.scaleSmall
                                    gravity = Gravity.CENTER_VERTICAL
                                    horizontalPadding = dip(10)
                                    setOnClickListener {
                                        // Same check as the distance button, here adding a time
                                        // row.
                                        if (BaseSingletone.profiLevelState.value == 2) addCostTimeStep()
                                        else askProfi()
                                    }
                                }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                questionViewWithHint(BaseSingletone.strings.steppedTimeCostHint)
                            }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}

                        vCostMethod = settingLine(
                            {
                                backgroundColor = ThemeValues.panelColor()
                            },
                            BaseSingletone.strings.calculationTypeHelp,
                            {
                                // The chosen index is written to fare.costMethod at once, before
                                // save runs.
                                activity?.showSelectParamDialog(BaseSingletone.strings.costMethod, BaseSingletone.strings.costMethods){
                                    fare.costMethod = it
                                    updateCostMethod()
                                }
                            }
                        ).lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}
                        // Kept as a field so a new fare can hide the whole row, including the
                        // infinity button and hint.
                        vSpeedLimitSection = linearLayout{
                            backgroundColor = ThemeValues.panelColor()
                            orientation = LinearLayout.HORIZONTAL
                            vSpeedLimit = textInputLayout(formatWithUnit(BaseSingletone.strings.speedLimit, config),
                                EditorInfo.TYPE_CLASS_NUMBER).lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){weight=1F}

                            iconView ("\u221e"){
                                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                                textColor = ThemeValues.iconColor()
                                textSize = ThemeValues.scaleSmall
                                gravity = Gravity.CENTER
                                setOnClickListener {vSpeedLimit.setTextValue("\u221e")}
                            }

                            questionViewWithHint(BaseSingletone.strings.speedLimitHint)
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}

                        linearLayout {
                            backgroundColor = ThemeValues.panelColor()
                            vCostIdleTime = textInputLayout(BaseSingletone.strings.costIdleTime,
                                EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL).lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
                            questionViewWithHint(BaseSingletone.strings.costIdleTimeHint)
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}
                        linearLayout {
                            backgroundColor = ThemeValues.panelColor()
                            // maxLength 6 caps the input at 999999, which fits toInt in save.
                            vFreeIdle = textInputLayout(BaseSingletone.strings.freeIdle,
                                EditorInfo.TYPE_CLASS_NUMBER, maxLength = 6).lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F)
                            questionViewWithHint(BaseSingletone.strings.freeIdleHint)
                        }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT){bottomMargin = dip(10)}
                    }
                }.lparams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1F)
                // The save button sits below the scroll view in the outer layout, so it stays
                // visible while the form scrolls.
                singleLineText(BaseSingletone.strings.save){save()}
            }
        }

        // The picker lines are filled only now, after injectView has assigned them.
        updateCostMethod()
        updateMinimalkaType()

        // For a new fare, the fields of the other mode are hidden and given placeholder values so
        // save's validation passes; any other initial type leaves every field visible and empty.
        if (fareId == null) {
            if (fareInitType == EFareType.BY_TIME) {
                vMinimalkaType.visibility = View.GONE
                vInclDist.visibility = View.GONE
                vInclDistInf.visibility = View.GONE
                vCostDist.visibility = View.GONE
                vCostDistStepped.visibility = View.GONE
                vCostMethod.visibility = View.GONE
                vSpeedLimitSection.visibility = View.GONE
                // "-1" parses, so save stores -1000F (-1 ×1000); it is still negative, so
                // reopening the fare shows "∞".
                vInclDist.setTextValue("-1")
                // The pickers are hidden, so these fixed indexes are what save stores for a new
                // by-time fare.
                fare.minimalChargeType = 1
                vCostDist.setTextValue("0")
                fare.costMethod = 1
                // Saved as -1, the same value the infinity button leads to.
                vSpeedLimit.setTextValue("-1")
            } else if (fareInitType == EFareType.BY_DISTANCE) {
                vMinimalkaType.visibility = View.GONE
                vInclTime.visibility = View.GONE
                vInclTimeInf.visibility = View.GONE
                vCostTime.visibility = View.GONE
                vCostTimeStepped.visibility = View.GONE
                vCostMethod.visibility = View.GONE
                vSpeedLimitSection.visibility = View.GONE
                // Saved as -60 (-1 ×60), which the load code also shows as "∞".
                vInclTime.setTextValue("-1")
                fare.minimalChargeType = 1
                vCostTime.setTextValue("0")
                fare.costMethod = 1
                vSpeedLimit.setTextValue("-1")
            }
            // The loading code below is skipped, so a new fare starts with empty visible inputs
            // that must be filled before save will pass.
            return
        }

        // Loading reverses save's conversions, and negative values are shown as "∞".
        vName.setTextValue(fare.name ?: "")
        vInitialCharge.setTextValue(formatNumber(fare.initialCharge))
        vMinimalCharge.setTextValue(fare.minimalCharge?.let { formatNumber(it) } ?: "")
        // 2500 becomes 2.5, and -1 becomes -0.001, which is negative and so shows as "∞".
        val inclDist = fare.includedDistance / 1000F
        vInclDist.setTextValue(if (inclDist < 0F) "\u221e" else formatNumber(inclDist))
        // 300 seconds shows as 5, and any negative value shows as "∞".
        val inclTime = fare.includedTime / 60F
        vInclTime.setTextValue(if (inclTime < 0F) "\u221e" else formatNumber(inclTime))
        vCostIdleTime.setTextValue(formatNumber(fare.waitRate))
        val speedLimit = fare.speedLimit
        vSpeedLimit.setTextValue(if (speedLimit >= 0) speedLimit.toString() else "\u221e")
        vFreeIdle.setTextValue(fare.freeIdle.toString())

        // Each stored point becomes a row through addCostDistStep, which also hides vCostDist;
        // because save sorted them, the rows appear in ascending threshold order.
        if (fare.distanceSteps != null) {
            fare.distanceSteps!!.forEach {point->
                val step = addCostDistStep()
                step.firstLayout.setTextValue(formatNumber(point.x))
                step.secondLayout.setTextValue(formatNumber(point.y))
            }
        } else vCostDist.setTextValue(formatNumber(fare.perKm))

        // Each stored time step is rebuilt as a time-step row, which hides vCostTime.
        if (fare.timeSteps != null) {
            fare.timeSteps!!.forEach {point->
                val step = addCostTimeStep()
                step.firstLayout.setTextValue(formatNumber(point.x))
                step.secondLayout.setTextValue(formatNumber(point.y))
            }
        } else vCostTime.setTextValue(formatNumber(fare.perMin))
    }
}
