/*
 * Paints the square of all saturation and value pairs for the hue set by setHue, which redraws the
 * view. Two gradients are multiplied: white to the full hue from left to right, and white to black
 * from top to bottom.
 */
package com.brilator.views.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * The colour picker's plate for one hue: saturation grows to the right, value falls downwards.
 */
class ColorPlateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    /**
     * Saturation and value stay at 1, so HSVToColor gives the pure hue for the right edge.
     */
    private val hsv = floatArrayOf(0f, 1f, 1f)

    /** hue in degrees, 0 to 360. */
    fun setHue(hue: Float) {
        hsv[0] = hue
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        if (w <= 0f || h <= 0f) return
        val values = LinearGradient(0f, 0f, 0f, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP)
        val saturation = LinearGradient(0f, 0f, w, 0f, Color.WHITE, Color.HSVToColor(hsv), Shader.TileMode.CLAMP)
        // With MULTIPLY, the top right is the hue times white, which is the hue itself. The whole
        // bottom row is multiplied by black and ends up black.
        paint.shader = ComposeShader(values, saturation, PorterDuff.Mode.MULTIPLY)
        canvas.drawRect(0f, 0f, w, h, paint)
    }
}
