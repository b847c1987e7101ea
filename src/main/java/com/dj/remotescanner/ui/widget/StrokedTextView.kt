/*
 * Outlines text by drawing it twice on every frame. The first pass uses a STROKE paint at
 * strokeWidth in strokeColor, and the second uses a FILL paint in the original text color, so the
 * fill lies on top of the outline. The stroke color and width are read once from the
 * StrokedTextView styleable attributes. The color defaults to the current text color and the width
 * to 0.
 */
package com.dj.remotescanner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dj.remotescanner.R

/**
 * 带描边的TextView：先用描边画笔绘制文字，再用填充画笔绘制一次。
 */
class StrokedTextView @JvmOverloads constructor(
    mContext: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatTextView(
        mContext,
        attr,
        defStyle
    ) {
    /**
     * The fill pass always restores this color, captured once at construction.
     */
    private var originalTextColor = 0
    private var strokeColor = 0
    private var strokeWidth = 0f

    init {
        readStrokeAttributes(attr)
    }

    //从AttributeSet中读取描边颜色和描边宽度
    private fun readStrokeAttributes(attr: AttributeSet?) {
        // Read in init after the superclass constructor has applied XML attributes, so this is the
        // declared text color.
        originalTextColor = currentTextColor
        if (attr != null) {
            val a = context.obtainStyledAttributes(
                attr,
                R.styleable.StrokedTextView
            )
            setStrokeColor(a.getColor(R.styleable.StrokedTextView_strokeColor, currentTextColor))

            //未设置时描边宽度默认为0
            setStrokeWidth(a.getDimensionPixelSize(R.styleable.StrokedTextView_strokeThickness, 0).toFloat())
            a.recycle()
        }
    }

    //设置描边的画笔
    private fun applyStrokePaint() {
        val p = paint
        p.setStyle(Paint.Style.STROKE)
        p.strokeWidth = strokeWidth
        setTextColor(strokeColor)
    }

    //设置填充的画笔
    private fun applyFillPaint() {
        val p = paint
        p.setStyle(Paint.Style.FILL)
        p.strokeWidth = 0f
        super.setTextColor(originalTextColor)
    }

    //更改外部描边的颜色
    private fun setStrokeColor(c: Int) {
        strokeColor = c
        invalidate()
    }

    //设置外部描边的宽度
    private fun setStrokeWidth(w: Float) {
        strokeWidth = w
        invalidate()
    }

    //先绘制描边，再绘制填充的文字
    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on the glyph edge, so with strokeThickness 4px about 2px shows
        // outside each glyph once the fill covers the inner half.
        applyStrokePaint()
        super.onDraw(canvas)
        applyFillPaint()
        super.onDraw(canvas)
    }
}
