// Stand-in for the colour-picker library's lightness slider (not served): a small working replacement of the
// members the code calls. It shows the colour from dark to full; a touch sets the lightness (HSV value) of the
// ColorPickerView it is linked to through ColorPickerView.setLightnessSlider.
package colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View

class LightnessSliderView(context: Context, color: Int) : View(context) {

    internal var colorPicker: ColorPickerView? = null
    private val hsv = FloatArray(3)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        Color.colorToHSV(color, hsv)
    }

    fun setColor(color: Int) {
        Color.colorToHSV(color, hsv)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        hsv[2] = if (width > 0) (event.x / width).coerceIn(0f, 1f) else 1f
        invalidate()
        colorPicker?.setLightness(hsv[2])
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val fullColor = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f))
        paint.shader = LinearGradient(0f, 0f, w, 0f, Color.BLACK, fullColor, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, w, h, paint)
        paint.shader = null
        paint.color = if (hsv[2] > 0.5f) Color.BLACK else Color.WHITE
        val x = hsv[2] * w
        canvas.drawRect(x - h / 8, 0f, x + h / 8, h, paint)
    }
}
