/*
 * Fragment that edits the three colours of a ColorSet. Each of its three rows opens a picker
 * dialog, and the colour chosen there is written straight into the palitra object. The save action
 * passes that same object to onSaveListener.
 */
package taxo.base.ui.settings

import android.widget.FrameLayout
import app.strings.ColorSet
import colorpicker.ColorPickerView
import taxo.base.BaseFragment
import taxo.base.BaseSingletone
import taxo.base.fragmentSaveLayout
import taxo.base.singleLineText

class FPalitraEditor(val palitra: ColorSet, val onSaveListener: (ColorSet) -> Unit): BaseFragment() {

    /**
     * colorIndex indexes colorTitles; the calls below pass 0, 1 and 2 for primaryDark,
     * primary and accent.
     */
    fun showColorPickerDialog(callback: (Int) -> Unit, colorIndex: Int) {
        // The dialog shows the colour's title above a ColorPickerView, and each colour the picker
        // reports goes to callback at once.
        showDialog {
            singleLineText(BaseSingletone.strings.colorTitles[colorIndex])
            addView(ColorPickerView(context).apply {
                listener = { color ->
                    callback(color)
                }
            })
        }
    }

    override fun injectView(layout: FrameLayout) {

        // The pickers write into palitra, and the save callback hands palitra on with those edits.
        layout.fragmentSaveLayout(initFunc = {
            singleLineText(BaseSingletone.strings.primaryDarkColor + " (colorPrimaryDark)").setOnClickListener {
                // The index passed here picks the dialog title from colorTitles, so it has to
                // match the field that the lambda sets.
                showColorPickerDialog({ color -> palitra.primaryDark = color }, 0)
            }
            singleLineText(BaseSingletone.strings.primaryColor + " (colorPrimary)").setOnClickListener {
                showColorPickerDialog({ color -> palitra.primary = color }, 1)
            }
            singleLineText(BaseSingletone.strings.accentColor + " (colorAccent)").setOnClickListener {
                showColorPickerDialog({ color -> palitra.accent = color }, 2)
            }
        }, deleteIcon = null, delete = null, action = {
            onSaveListener(palitra)
        })

    }

}
