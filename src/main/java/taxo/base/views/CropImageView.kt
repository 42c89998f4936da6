/*
 * Lets the user place a crop over a picture by keeping two rectangles in view pixels: `frame`,
 * fixed by `fit()`, and `image`, where the drawable is drawn. `fit()` sets both again on every
 * drawable or size change. Drags move `image`, and pinches scale it through `zoom()`. `show()`
 * then pulls `image` back over the frame and turns it into the image matrix. The public getters
 * express the frame's place relative to `image`, and `onDraw` shades everything outside the frame.
 */
package taxo.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import app.strings.ThemeValues
import org.jetbrains.anko.dip

/**
 * Shows an image under a frame of the given aspect ratio (width / height). Dragging moves the
 * image and pinching zooms it, always keeping the frame covered. The frame's place on the image is
 * read as fractions of the image's size.
 */
class CropImageView(context: Context, private val aspectRatio: Float) : AppCompatImageView(context) {

    /**
     * Only `fit()` sets this, so it stays empty until the view has a size and a drawable with
     * intrinsic dimensions.
     */
    private val frame = RectF()
    /**
     * Where the drawable's bounds currently lie on screen. Drags and zooms change it, and `show()`
     * clamps it.
     */
    private val image = RectF()
    private val shade = Paint().apply { color = ThemeValues.overlayColor() }
    private val border = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dip(2).toFloat()
        color = ThemeValues.accentTextColor
    }
    /**
     * Last pointer position, so each one-finger move shifts the image by the delta since the
     * previous event.
     */
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    /**
     * Example: an image 1000 px wide with its left edge at 100 and the frame's left edge at 300
     * gives 0.2. With no image size the offsets fall back to 0 and the ratios to 1.
     */
    val offsetX: Float get() = if (image.width() > 0) (frame.left - image.left) / image.width() else 0f
    val offsetY: Float get() = if (image.height() > 0) (frame.top - image.top) / image.height() else 0f
    /**
     * Example: a 400 px frame on a 1000 px image gives 0.4.
     */
    val widthRatio: Float get() = if (image.width() > 0) frame.width() / image.width() else 1f
    val heightRatio: Float get() = if (image.height() > 0) frame.height() / image.height() else 1f

    init {
        // With `MATRIX` the view draws with the `imageMatrix` set in `show()`.
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A new drawable resets frame and image, discarding any pan or zoom.
        fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A size change refits too, so pan and zoom are lost on relayout.
        fit()
    }

    /**
     * Centres the largest frame that fits the view with a margin, and the image covering it.
     */
    private fun fit() {
        val margin = dip(20).toFloat()
        val maxWidth = width - 2 * margin
        val maxHeight = height - 2 * margin
        val d = drawable
        // On any missing size the previous rectangles are kept unchanged.
        if (maxWidth <= 0 || maxHeight <= 0 || d == null || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // Example: with 960 x 1800 px available and an aspect ratio of 1, the frame is min(960,
        // 1800) = 960 px wide and 960 px high.
        val frameWidth = minOf(maxWidth, maxHeight * aspectRatio)
        val frameHeight = frameWidth / aspectRatio
        frame.set((width - frameWidth) / 2, (height - frameHeight) / 2, (width + frameWidth) / 2, (height + frameHeight) / 2)
        // The larger factor makes the image cover the frame both ways. Example: a 2000 x 1000
        // picture on a 960 px frame gives max(0.48, 0.96) = 0.96, so the image is 1920 x 960 and
        // overflows sideways.
        val scale = maxOf(frameWidth / d.intrinsicWidth, frameHeight / d.intrinsicHeight)
        val imageWidth = d.intrinsicWidth * scale
        val imageHeight = d.intrinsicHeight * scale
        image.set(frame.centerX() - imageWidth / 2, frame.centerY() - imageHeight / 2,
            frame.centerX() + imageWidth / 2, frame.centerY() + imageHeight / 2)
        show()
    }

    private fun zoom(factor: Float, focusX: Float, focusY: Float) {
        // The image never gets smaller than the frame.
        val f = maxOf(factor, frame.width() / image.width(), frame.height() / image.height())
        // Each edge is scaled about the focus, so the point under the fingers stays put.
        image.set(focusX + (image.left - focusX) * f, focusY + (image.top - focusY) * f,
            focusX + (image.right - focusX) * f, focusY + (image.bottom - focusY) * f)
        show()
    }

    /**
     * Keeps the frame covered, then shows the image at [image].
     */
    private fun show() {
        val d = drawable ?: return
        // Example: if the image's right edge is at 850 and the frame's right edge at 900, the
        // image moves 50 px right. A left edge past the frame's left edge moves it back left in
        // the same way.
        image.offset(maxOf(0f, frame.right - image.right) + minOf(0f, frame.left - image.left),
            maxOf(0f, frame.bottom - image.bottom) + minOf(0f, frame.top - image.top))
        imageMatrix = Matrix().apply {
            // `FILL` stretches the intrinsic bounds onto `image`, which keeps their aspect ratio,
            // so the picture is not distorted.
            setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()), image, Matrix.ScaleToFit.FILL)
        }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first, so `isInProgress` is current for the move check
        // below.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Moves during a pinch or with several fingers are ignored, so dragging and zooming
            // never both shift the image at once.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                image.offset(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                show()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The remaining finger goes on dragging from where it is.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
        }
        // Returning true keeps the whole gesture, so later move events reach this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // No frame yet: only the image is drawn.
        if (frame.isEmpty) return
        // Four bands above, below, left and right of the frame cover the rest of the view without
        // overlapping, leaving the frame clear for the border.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top, shade)
        canvas.drawRect(0f, frame.bottom, width.toFloat(), height.toFloat(), shade)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, shade)
        canvas.drawRect(frame.right, frame.top, width.toFloat(), frame.bottom, shade)
        canvas.drawRect(frame, border)
    }
}
