/*
 * Takes a LightnessSliderView and applies nothing; the call has no effect.
 */
package taxo.base

import colorpicker.LightnessSliderView

internal object LightnessSliderViewInit : (LightnessSliderView) -> Unit {
    override fun invoke(view: LightnessSliderView) {
    }
}
