/*
 * Keyframes for the end angle: it eases from 0 to 290 degrees in the first 666 ms, then holds
 * there.
 */
package taxo.base.compose

import androidx.compose.animation.core.KeyframesSpec

object EndAngleKeyframes : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
	override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
		with(config) {
			durationMillis = 1332
			0f at 0 with indicatorEasing
			290f at 666
		}
	}
}
