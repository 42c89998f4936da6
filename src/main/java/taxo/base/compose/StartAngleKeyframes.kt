/*
 * Keyframes for the start angle: it holds at 0 for 666 ms, then eases to 290 degrees by 1332 ms,
 * trailing the end angle.
 */
package taxo.base.compose

import androidx.compose.animation.core.KeyframesSpec

object StartAngleKeyframes : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
	override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
		with(config) {
			durationMillis = 1332
			0f at 666 with indicatorEasing
			290f at durationMillis
		}
	}
}
