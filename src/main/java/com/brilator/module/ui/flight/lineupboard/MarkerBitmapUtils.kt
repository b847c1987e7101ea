/*
 * Bitmap helpers for map markers: turning drawables into bitmaps, rotating a base bitmap into a
 * drawable, and drawing a rotated rounded-rectangle text label. drawableToBitmap returns a
 * BitmapDrawable's own bitmap, and a zero-degree rotateDrawable wraps base directly. The other
 * paths draw into newly created bitmaps.
 */
package com.brilator.module.ui.flight.lineupboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import androidx.core.graphics.withRotation
import com.garsarel.utils.MarkerUtils
import kotlin.math.sqrt

internal object MarkerBitmapUtils {
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Drawables with no intrinsic size report a non-positive value, so 48 px is used for that
        // side.
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 48
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 48
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    fun rotateDrawable(context: Context, base: Bitmap?, degrees: Float): Drawable? {
        if (base == null) return null
        return if (degrees == 0f) {
            BitmapDrawable(context.resources, base)
        } else {
            val matrix = Matrix()
            matrix.postRotate(degrees)
            val rotated = Bitmap.createBitmap(base, 0, 0, base.width, base.height, matrix, true)
            BitmapDrawable(context.resources, rotated)
        }
    }

    fun createLabelBitmap(text: String, angle: Float): Bitmap {
        val textSizePx = MarkerUtils.spToPx(12f)
        val paddingHorizontal = MarkerUtils.dpToPx(10f)
        val paddingVertical = MarkerUtils.dpToPx(4f)
        val angleDiff = 3f
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = textSizePx.toFloat()
            color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
        }
        val textWidth = textPaint.measureText(text)
        val metrics = textPaint.fontMetrics
        val textHeight = metrics.descent - metrics.ascent
        val innerWidth = textWidth + paddingHorizontal * 2
        val innerHeight = textHeight + paddingVertical * 2
        // The angle is turned by -90 and folded once into [-90, 90] so the text never reads upside
        // down. For example, 30 gives -60, 300 gives 210 and then 30, and -100 gives -190 and then
        // -10.
        var rotation = angle - 90f
        if (rotation < -90f) rotation += 180f
        if (rotation > 90f) rotation -= 180f
        // A square bitmap as wide as the diagonal holds the rectangle at any rotation; angleDiff
        // and 8 px add a margin. For example, a 100×30 box gives about 104.4 + 6 + 8, which is a
        // 118 px square.
        val diagonal = sqrt(innerWidth * innerWidth + innerHeight * innerHeight) + 2 * angleDiff
        val bitmapSize = (diagonal + 8).toInt()
        val bitmap = createBitmap(bitmapSize, bitmapSize)
        val canvas = Canvas(bitmap)
        val center = bitmapSize / 2f
        canvas.withRotation(rotation, center, center) {
            val left = (bitmapSize - innerWidth) / 2f
            val top = (bitmapSize - innerHeight) / 2f
            val rect = RectF(left, top, left + innerWidth, top + innerHeight)
            val radius = 8f
            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = "#282828".toColorInt()
            }
            drawRoundRect(rect, radius, radius, bgPaint)
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 3f
                color = "#388BFF".toColorInt()
            }
            drawRoundRect(rect, radius, radius, borderPaint)
            // Ascent is negative, so subtracting it moves the baseline down until the glyph tops
            // sit paddingVertical below the box top.
            drawText(text, left + paddingHorizontal, top + paddingVertical - metrics.ascent, textPaint)
        }
        return bitmap
    }
}
