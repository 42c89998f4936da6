/*
 * Builds the editing screen for one FDopEditor and wires each control back to that editor.
 * Invoking the object on a frame layout creates the views and stores them in the editor's vIcon,
 * vName, vType, vSimpleCost, vMulDist and vMulTime properties, so the editor can only read or
 * refresh those fields after this has run. User actions come back as calls on the editor. The icon
 * opens a selector that writes iconIndex, acronym and vIcon. The type line writes dop.status and
 * then calls refreshFields. The toolbar icon calls delete, and the bottom button calls save.
 */
package taxo.base.ui.settings

import android.text.InputType
import android.view.Gravity
import android.widget.LinearLayout


import org.jetbrains.anko.dip
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.space
import org.jetbrains.anko.wrapContent

import taxo.base.BaseSingletone
import taxo.base.dopIcon
import taxo.base.getEditTextString
import taxo.base.iconToolbarView
import taxo.base.settingLine
import taxo.base.setTextValue
import taxo.base.singleLineText
import taxo.base.textInputLayout
import taxo.base.textViewMain

import app.strings.ThemeValues

/**
 * As a function type, an instance can be passed wherever a (_FrameLayout) -> Unit layout builder
 * is expected.
 */
internal class FDopEditorInjectView(private val editor: FDopEditor) : (_FrameLayout) -> Unit {
    override fun invoke(view: _FrameLayout) {
        view.run {
            linearLayout {
                orientation = LinearLayout.VERTICAL

                // The outer vertical layout gives this scroll area weight 1 with match-parent
                // height, so it takes the height left over by the save button, which stays fixed
                // at the bottom.
                scrollView {
                    linearLayout {
                        orientation = LinearLayout.VERTICAL

                        linearLayout {
                            setBackgroundColor(ThemeValues.backgroundColor())
                            orientation = LinearLayout.HORIZONTAL

                            // The header icon starts from the current icon index and acronym.
                            // Tapping it opens the selector, which updates this same view.
                            editor.vIcon = dopIcon(
                                icon = editor.iconIndex,
                                acronym = editor.acronym
                            ).apply {
                                setOnClickListener { editor.showIconSelector() }
                            }

                            // Weight 1 lets the name field take all width between the icon on the
                            // left and the delete icon on the right.
                            editor.vName = textInputLayout(BaseSingletone.strings.name)
                                .lparams(width = matchParent, height = wrapContent) {
                                    weight = 1f
                                }

                            // The trailing toolbar icon in the header deletes the entry being
                            // edited.
                            iconToolbarView().setOnClickListener { editor.delete() }
                        }.lparams(width = matchParent, height = wrapContent) {
                            bottomMargin = dip(10)
                        }

                        editor.vType = settingLine(
                            bindData = { setBackgroundColor(ThemeValues.backgroundColor()) },
                            label = BaseSingletone.strings.additionalServicesHelp
                        ) {
                            // If the editor has no activity, the tap does nothing.
                            editor.activity?.showSelectParamDialog(
                                BaseSingletone.strings.dopTypeHeader,
                                BaseSingletone.strings.dopTypeNames
                            ) {
                                editor.dop.status = it

                                // Non-zero types are kept only at profiLevelState 2. For example,
                                // choosing status 1 at another level shows the multipliers hint,
                                // and choosing any other non-zero status shows the flexible cost
                                // hint.
                                if (editor.dop.status != 0 && BaseSingletone.profiLevelState.value != 2) {
                                    editor.showAlertDialog(
                                        title = if (editor.dop.status == 1) BaseSingletone.strings.multipliersSubscriptionHint else BaseSingletone.strings.flexibleCostHint,
                                        message = BaseSingletone.strings.tryOrBuy(),
                                        onAccept = {
                                            editor.activity?.onSetupLayout()
                                        },
                                        onCancel = {}
                                    )
                                    // The reset happens right after the alert is requested,
                                    // whether the user later accepts or cancels, so refreshFields
                                    // below always sees status 0 in this case.
                                    editor.dop.status = 0
                                }

                                editor.refreshFields()
                            }
                        }.lparams(width = matchParent, height = wrapContent) {
                            bottomMargin = dip(10)
                        }

                        // Cost accepts decimal numbers and passes 6 as the extra argument, unlike
                        // the distance field below.
                        editor.vSimpleCost = textInputLayout(
                            BaseSingletone.strings.cost(),
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                            6
                        ) {
                            setBackgroundColor(ThemeValues.backgroundColor())
                        }.lparams(width = matchParent, height = wrapContent) {
                            bottomMargin = dip(10)
                        }

                        // This field has no bottom margin, so it sits directly above the time
                        // multiplier field.
                        editor.vMulDist = textInputLayout(
                            BaseSingletone.strings.mulDistHint,
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        ) {
                            setBackgroundColor(ThemeValues.backgroundColor())
                        }.lparams(width = matchParent, height = wrapContent)

                        editor.vMulTime = textInputLayout(
                            BaseSingletone.strings.mulTimeHint,
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                            6
                        ) {
                            setBackgroundColor(ThemeValues.backgroundColor())
                        }.lparams(width = matchParent, height = wrapContent) {
                            bottomMargin = dip(10)
                        }
                    }
                }.lparams(width = matchParent, height = matchParent, weight = 1F)

                // The save button sits outside the scroll view, so it stays visible however long
                // the form is.
                singleLineText(BaseSingletone.strings.save) {
                    editor.save()
                }
            }
        }
    }

    /**
     * Defined as an extension inside this class, so it can be called on the editor only from this
     * class's code, as the header icon's click handler does.
     */
    fun FDopEditor.showIconSelector() {
        showDialog {
            textViewMain(BaseSingletone.strings.iconSelectorTitle) {
                gravity = Gravity.CENTER
            }

            linearLayout {
                orientation = LinearLayout.HORIZONTAL

                val vAcronym = textInputLayout(BaseSingletone.strings.acronym, weight = 1F)
                // The !! is needed because acronym is a mutable property, and a null check on it
                // does not smart-cast.
                if (acronym != null) vAcronym.setTextValue(acronym!!)

                singleLineText(BaseSingletone.strings.ok()) {
                    // Empty input changes nothing and leaves the dialog open.
                    if (vAcronym.getEditTextString().isNotEmpty()) {
                        acronym = vAcronym.getEditTextString()
                        // Acronyms are cut to three characters; for example, "ABCD" becomes "ABC".
                        if (acronym!!.length > 3)
                            acronym = acronym?.substring(0, 3)

                        // Only the acronym is updated here; iconIndex keeps its previous value.
                        vIcon.acronym = acronym

                        hideDialog()
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    weight = 1F
                }
            }

            linearLayout {
                orientation = LinearLayout.VERTICAL

                // Nine rows of five make 45 cells for 42 icons. The last row holds icons 40 and
                // 41, then three 50dp spaces.
                for (i in 0..8) {
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        for (j in 0..4) {
                            // 42 icons, five per row; the remaining cells are filled with blank space
                            if (i * 5 + j < 42) {
                                // The cell index is row times five plus column; for example, row
                                // 3, column 2 selects icon 17.
                                dopIcon(icon = i * 5 + j).setOnClickListener {
                                    vIcon.icon = i * 5 + j
                                    // Choosing an icon clears the acronym, so the new icon index
                                    // alone decides what the icon shows.
                                    iconIndex = i * 5 + j
                                    acronym = null
                                    hideDialog()
                                }
                            } else {
                                // The blank cells get the same 50dp size as the icons in this row.
                                space().layoutParams = LinearLayout.LayoutParams(dip(50), dip(50))
                            }
                        }
                    }
                }
            }
        }
    }
}
