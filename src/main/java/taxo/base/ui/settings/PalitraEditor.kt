package taxo.base.ui.settings

import android.widget.FrameLayout
import app.strings.ColorSet
import taxo.base.BaseFragment
import taxo.base.fragmentSaveLayout

/**
 * Palette editor: a row per colour of [palitra] (PalitraSaveLayout), a colour picker dialog per
 * row (ColorPickerDialogContent), and Save handing the edited palitra to [onSaveListener]
 * (PalitraSaveAction).
 */
class PalitraEditor(val palitra: ColorSet, val onSaveListener: (ColorSet) -> Unit) : BaseFragment() {

    fun showColorPickerDialog(callback: (Int) -> Unit, initialColor: Int) {
        showDialog(ColorPickerDialogContent(initialColor, this, callback))
    }

    override fun injectView(container: FrameLayout) {
        container.fragmentSaveLayout(PalitraSaveAction(this), null, null, PalitraSaveLayout(palitra.toPalette(), this))
    }
}
