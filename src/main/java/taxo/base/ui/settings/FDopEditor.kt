/*
 * Edits one Dop, either fetched by id or freshly created, for a settings screen. injectView builds
 * the layout with FDopEditorInjectView, then copies dop's values into the text fields and calls
 * refreshFields. That means every lateinit view must be assigned by the time fragmentLayout
 * returns, or the reads after it throw. refreshFields shows the input fields that match
 * dop.status. save validates, writes the fields back into dop, adds it through dopsInteractor and
 * navigates back. delete removes dop and navigates back.
 */
package taxo.base.ui.settings

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout
import config.AppConfig
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.ItemList
import taxo.base.Dop
import taxo.base.fragmentLayout
import taxo.base.getEditTextString
import taxo.base.setTextValue
import taxo.base.textAsFloat
import taxo.base.toFloatOrZero
import taxo.base.trimFloat
import taxo.base.validateNotEmpty
import taxo.base.views.DopIconView

/**
 * A null id starts a new Dop. Otherwise the item must exist, because getItem's result is
 * force-unwrapped.
 */
class FDopEditor(dopId: Int?, private val config: AppConfig, private val dopsInteractor: ItemList
) : BaseFragment(BaseSingletone.strings.dopEditorTitle) {
    /**
     * save changes this object in place and then passes it to addItem, for new and existing dops
     * alike.
     */
    var dop: Dop = dopId?.let { dopsInteractor.getItem(it)!! } ?: Dop()
        private set
    /**
     * The icon and acronym are held apart from dop and only written into it by save, so changing
     * them without saving leaves dop untouched.
     */
    var iconIndex = dop.icon
    var acronym = dop.acronym
    lateinit var vName: TextInputLayout
    lateinit var vSimpleCost: TextInputLayout
    lateinit var vMulDist: TextInputLayout
    lateinit var vMulTime: TextInputLayout
    lateinit var vIcon: DopIconView
    lateinit var vType: VSettingLine

    fun save() {
        var valid = validateNotEmpty(vName)
        // The cost field is required only for status 0. The non-short-circuit `and` runs
        // validateNotEmpty on vSimpleCost even when vName has already failed.
        valid = if (dop.status == 0) valid and validateNotEmpty(vSimpleCost) else valid
        if (valid) {
            dop.name = vName.getEditTextString()
            // Status 0 keeps its single cost and clears distanceMultiplier and timeMultiplier. Every
            // other status sets cost to 0 and reads both multipliers from the two other fields.
            if (dop.status == 0) {
                dop.cost = vSimpleCost.getEditTextString().toFloatOrZero()
                dop.distanceMultiplier = null
                dop.timeMultiplier = null
            } else {
                dop.cost = 0f
                dop.distanceMultiplier = vMulDist.textAsFloat()
                dop.timeMultiplier = vMulTime.textAsFloat()
            }
            dop.icon = iconIndex
            dop.acronym = acronym
            dopsInteractor.addItem(dop)
            navigateBack()
        }
    }

    fun delete() {
        dopsInteractor.removeItem(dop)
        navigateBack()
    }

    fun refreshFields() {
        // dop.status is used as an index into dopTypeNames, so it must be within that list's range
        // or this throws.
        vType.setHeaderDetail(BaseSingletone.strings.dopTypeHeader, BaseSingletone.strings.dopTypeNames[dop.status])
        // Status 1 shows both multiplier fields. Any status other than 0 or 1 hides all three
        // inputs, yet save still reads the hidden multiplier fields for it.
        when {
            dop.status == 0 -> {
                vSimpleCost.visibility = View.VISIBLE
                vMulDist.visibility = View.GONE
                vMulTime.visibility = View.GONE
            }
            dop.status == 1 -> {
                vSimpleCost.visibility = View.GONE
                vMulDist.visibility = View.VISIBLE
                vMulTime.visibility = View.VISIBLE
            }
            else -> {
                vSimpleCost.visibility = View.GONE
                vMulDist.visibility = View.GONE
                vMulTime.visibility = View.GONE
            }
        }
    }

    override fun injectView(layout: FrameLayout) {
        layout.fragmentLayout(FDopEditorInjectView(this))
        vName.setTextValue(dop.name)
        vSimpleCost.setTextValue(dop.cost.trimFloat())
        // A null multiplier shows as an empty field.
        vMulDist.setTextValue(dop.distanceMultiplier?.trimFloat() ?: "")
        vMulTime.setTextValue(dop.timeMultiplier?.trimFloat() ?: "")
        refreshFields()
    }
}
