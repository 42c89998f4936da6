package taxo.base.compose

import androidx.compose.animation.core.KeyframesSpec

object EndAngleKeyframes : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
	override fun invoke(obj: KeyframesSpec.KeyframesSpecConfig<Float>) {
		with(obj) {
			durationMillis = 1332
			0f at 0 with indicatorSpec
			// Held at 290 for the rest of the 1332 ms cycle.
			290f at 666
		}
	}
}
