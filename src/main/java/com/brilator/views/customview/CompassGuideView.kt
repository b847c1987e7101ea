/*
 * Draws a horizontal and a vertical line through the centre of the view, crossing at its midpoint.
 * onDraw stores the canvas in a field, which drawGuideLines then reads, so the lines can only be
 * drawn during onDraw.
 */
package com.brilator.views.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.brilator.views.sanhu.R

/**
 * Document: CompassGuideView
 * Desc: 指南针辅助界面，绘制十字辅助线
 */
class CompassGuideView @JvmOverloads constructor(context: Context,
                        attrs: AttributeSet? = null,
                        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var canvas: Canvas? = null
    private val paint: Paint = Paint()


    init {
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 3f
        paint.isAntiAlias = true
        paint.color = context.resources.getColor(R.color.compass)
    }


    //绘制辅助线
    private fun drawGuideLines(){
        // Integer division: a 301-pixel-wide view puts the vertical line at x 150.
        canvas!!.drawLine((width / 2).toFloat(), 0f, (width / 2).toFloat(), this.height.toFloat(), paint)
        canvas!!.drawLine(0f, (height / 2).toFloat(), this.width.toFloat(), (height / 2).toFloat(), paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas= canvas
        drawGuideLines()
    }






}
