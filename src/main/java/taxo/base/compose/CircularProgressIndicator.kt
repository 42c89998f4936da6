/*
 * Draws an indeterminate spinning arc from four values on one infinite transition. The end angle
 * runs ahead to 290 degrees in the first 666 ms and the start angle catches up in the next 666 ms,
 * so the arc grows and then shrinks in each 1332 ms cycle. Meanwhile a linear base rotation and a
 * stepped offset turn the whole arc. The Canvas combines these values into a start angle and a
 * sweep, and drawIndicatorArc insets the arc by half the stroke so that it fits the 40 dp box.
 */
package taxo.base.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.abs

private val indicatorSize = 40.dp

internal val indicatorEasing = FastOutSlowInEasing

@Composable
fun CircularProgressIndicator(
	modifier: Modifier = Modifier,
	color: Color,
	strokeWidth: Dp = 4.dp,
) {
	val stroke = with(LocalDensity.current) {
		Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Square)
	}
	val infiniteTransition = rememberInfiniteTransition()
	// Counts from 0 through 4 across 6660 ms, which is about one step per 1332 ms arc cycle.
	val currentRotation by infiniteTransition.animateValue(
		initialValue = 0,
		targetValue = 5,
		typeConverter = Int.VectorConverter,
		animationSpec = infiniteRepeatable(
			tween(6660, easing = LinearEasing)
		)
	)
	val baseRotation by infiniteTransition.animateFloat(
		initialValue = 0f,
		targetValue = 286f,
		animationSpec = infiniteRepeatable(
			tween(1332, easing = LinearEasing)
		)
	)
	val endAngle by infiniteTransition.animateFloat(
		initialValue = 0f,
		targetValue = 290f,
		animationSpec = infiniteRepeatable(keyframes(EndAngleKeyframes))
	)
	val startAngle by infiniteTransition.animateFloat(
		initialValue = 0f,
		targetValue = 290f,
		animationSpec = infiniteRepeatable(keyframes(StartAngleKeyframes))
	)
	Canvas(
		modifier.progressSemantics().size(indicatorSize)
	) {
		// Each step adds 216 degrees and wraps at 360; for example, step 3 gives 648 % 360 = 288.
		val currentRotationOffset = currentRotation * 216f % 360f
		val sweep = abs(endAngle - startAngle)
		// Adding -90 moves the zero angle from three o'clock to twelve o'clock.
		val offset = -90f + currentRotationOffset + baseRotation

		drawIndicatorArc(
			startAngle + offset,
			strokeWidth, sweep, color,
			stroke
		)
	}
}


private fun DrawScope.drawIndicatorArc(
	startAngle: Float,
	strokeWidth: Dp, sweep: Float,
	color: Color, stroke: Stroke
) {
	// Stroke width divided by the radius is an angle in radians; for 4 dp that is 4/20 = 0.2 rad,
	// about 11.46 degrees, which halves to about 5.73 degrees.
	val diameterOffset = strokeWidth / (indicatorSize / 2) * (180 / PI).toFloat() / 2
	val adjustedStartAngle = startAngle + diameterOffset

	// never draw a sweep below 0.1 degrees
	val adjustedSweep = sweep.coerceAtLeast(0.1f)
	// The arc's rect lines up with the midpoint of the stroke, so half the stroke width
	// is removed from the diameter on both sides.
	val strokeRadius = stroke.width / 2
	// For example, a 40 px canvas with a 4 px stroke gives a 36 px square placed at offset (2, 2).
	val arcDimen = size.minDimension - 2 * strokeRadius
	val arcOffset = Offset(strokeRadius, strokeRadius)
	drawArc(
		color,
		adjustedStartAngle,
		adjustedSweep,
		false,
		arcOffset,
		Size(arcDimen, arcDimen),
		style = stroke
	)
}
