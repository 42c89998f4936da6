/*
 * Fills a LinearLayout with a colour picker, a lightness slider linked to it and an OK line.
 * Pressing OK closes the editor's dialog, then hands the picker's selected colour to onOkListener.
 */
package taxo.base.ui.settings

import android.widget.LinearLayout
import colorpicker.ColorPickerView
import colorpicker.LightnessSliderView
import org.jetbrains.anko.internals.AnkoInternals
import taxo.base.BaseSingletone
import taxo.base.singleLineText
import org.jetbrains.anko.dip

class ColorPickerDialogContent(
    val color: Int,
    val editor: PalitraEditor,
    val onOkListener: (Int) -> Unit
) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        layout.run {
            val picker = ColorPickerView(AnkoInternals.getContext(this)).apply {
                // Qualified so the constructor's color is used, not a member of a view receiver in
                // scope.
                setColor(this@ColorPickerDialogContent.color)
            }
            AnkoInternals.addView(this, picker)
            val slider = LightnessSliderView(AnkoInternals.getContext(this), color).apply {
                // The slider spans the full width.
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.dip(30))
            }
            AnkoInternals.addView(this, slider)
            // Connects the slider to the picker before the next line gives the slider the start
            // colour.
            picker.setLightnessSlider(slider)
            slider.setColor(color)
            singleLineText(BaseSingletone.strings.ok()) {
                editor.hideDialog()
                onOkListener(picker.selectedColor())
            }
        }
    }
}
