/*
 * Draws outlined text by painting it twice in each onDraw: first as a stroke using the XML
 * strokeColor and strokeThickness, then filled in the normal text color on top. The shared paint
 * and text color are switched between the passes, so the fill color is saved first.
 */
package com.vellerio.remotescanner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.vellerio.remotescanner.R

class StrokedTextView @JvmOverloads constructor(
    mContext: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(mContext, attr, defStyle) {
    private var strokeColor = 0

    private var strokeWidth = 0f

    private var fillColor = 0

    init {
        applyAttributes(attr)
    }

    private fun applyAttributes(attr: AttributeSet?) {
        // The fill color is read here and again at each draw. Stroke color defaults
        // to this same color, and stroke thickness defaults to 0.
        fillColor = currentTextColor
        if (attr != null) {
            val array = context.obtainStyledAttributes(attr, R.styleable.StrokedTextView)
            setStrokeColor(array.getColor(R.styleable.StrokedTextView_strokeColor, currentTextColor))
            // getDimensionPixelSize rounds the thickness to whole pixels. With no thickness set,
            // onDraw skips the stroke pass.
            setStrokeWidth(array.getDimensionPixelSize(R.styleable.StrokedTextView_strokeThickness, 0).toFloat())
            array.recycle()
        }
    }

    private fun applyStrokePaint() {
        val paint = paint
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // Setting the text color here makes the stroke pass use strokeColor, and it overwrites
        // currentTextColor until the fill pass restores it.
        setTextColor(strokeColor)
    }

    private fun applyFillPaint() {
        val paint = paint
        paint.style = Paint.Style.FILL
        // Resetting the width leaves the shared paint in fill style after every draw.
        paint.strokeWidth = 0f
        super.setTextColor(fillColor)
    }

    private fun setStrokeColor(value: Int) {
        strokeColor = value
        invalidate()
    }

    private fun setStrokeWidth(value: Float) {
        strokeWidth = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Must run before applyStrokePaint, or the saved fill color would be the stroke color.
        fillColor = currentTextColor
        if (strokeWidth > 0f) {
            applyStrokePaint()
            super.onDraw(canvas)
        }

        applyFillPaint()
        super.onDraw(canvas)
    }
}
