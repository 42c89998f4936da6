// Stand-in for the colour-picker library's picker view (not served): a small working replacement of the members
// the code calls. A touch on the wheel picks hue (angle) and saturation (distance from the centre); the linked
// LightnessSliderView sets the lightness (HSV value). selectedColor() reads the colour back, and listener is told
// every colour the user picks.
package colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

class ColorPickerView(context: Context) : View(context) {

    private val hsv = floatArrayOf(0f, 0f, 1f)
    private var alphaValue = 255
    private var color = Color.WHITE
    private var lightnessSlider: LightnessSliderView? = null
    private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    var listener: (Int) -> Unit = {}

    private val radius get() = min(width, height) / 2f

    fun setColor(color: Int) {
        this.color = color
        Color.colorToHSV(color, hsv)
        alphaValue = Color.alpha(color)
        lightnessSlider?.setColor(color)
        invalidate()
    }

    fun selectedColor(): Int = color

    fun setLightnessSlider(slider: LightnessSliderView) {
        lightnessSlider = slider
        slider.colorPicker = this
        slider.setColor(selectedColor())
    }

    internal fun setLightness(lightness: Float) {
        hsv[2] = lightness
        picked()
    }

    private fun picked() {
        color = Color.HSVToColor(alphaValue, hsv)
        invalidate()
        listener(selectedColor())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        hsv[0] = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 360) % 360).toFloat()
        hsv[1] = if (radius > 0f) min(1f, hypot(dx, dy) / radius) else 1f
        picked()
        lightnessSlider?.setColor(color)
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = resolveSize((240 * resources.displayMetrics.density).toInt(), widthMeasureSpec)
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        if (radius <= 0f) return
        val hues = intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED)
        wheelPaint.shader = ComposeShader(
            SweepGradient(cx, cy, hues, null),
            RadialGradient(cx, cy, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP),
            PorterDuff.Mode.SRC_OVER
        )
        wheelPaint.alpha = 255
        canvas.drawCircle(cx, cy, radius, wheelPaint)
        wheelPaint.shader = null
        wheelPaint.color = Color.BLACK
        wheelPaint.alpha = ((1 - hsv[2]) * 255).toInt()
        canvas.drawCircle(cx, cy, radius, wheelPaint)

        val angle = Math.toRadians(hsv[0].toDouble())
        val distance = hsv[1] * radius
        markPaint.color = if (hsv[2] > 0.5f) Color.BLACK else Color.WHITE
        canvas.drawCircle(cx + distance * cos(angle).toFloat(), cy + distance * sin(angle).toFloat(), markPaint.strokeWidth * 3, markPaint)
    }
}
