/*
 * Accepts a ColorPickerView and returns without changing anything about it.
 */
package taxo.base

import colorpicker.ColorPickerView

internal object ColorPickerViewInit : (ColorPickerView) -> Unit {
    override fun invoke(view: ColorPickerView) {
    }
}
