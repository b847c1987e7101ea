/*
 * Extension helpers that draw any Drawable into a Bitmap, return a rotated copy of a Bitmap, and
 * cancel a coroutine Job only when it is non-null and active; the three share no state.
 */
package com.brilator.module.ui.flight.wanfeng

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Job

fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        // A BitmapDrawable's own bitmap is returned without drawing anything.
        return this.bitmap
    } else {
        // Drawables without an intrinsic size report -1, so they fall back to 1 pixel;
        // createBitmap would throw on zero or negative sizes.
        val width = if (intrinsicWidth > 0) intrinsicWidth else 1
        val height = if (intrinsicHeight > 0) intrinsicHeight else 1

        // 创建Bitmap
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // 创建Canvas
        val canvas = Canvas(bitmap)

        // 设置Drawable的边界
        setBounds(0, 0, canvas.width, canvas.height)

        // 将Drawable绘制到Canvas上
        draw(canvas)

        // 返回Bitmap
        return bitmap
    }
}

// 旋转 Bitmap 的函数
fun Bitmap.rotateBitmap(degrees: Number): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees.toFloat())
    }
    // With filter=true the result is smoothed, and it is sized to fit the rotated content, so a
    // 100x50 bitmap turned 90 degrees gives 50x100.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun Job?.cancelJob() {
    if (this == null) {
        return
    }
    if (this.isActive) {
        this.cancel()
    }
}
