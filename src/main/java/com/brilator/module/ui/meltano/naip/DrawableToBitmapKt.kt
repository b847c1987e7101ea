/*
 * Converts a Drawable to a Bitmap, reusing a BitmapDrawable's own bitmap or otherwise rendering
 * into a new ARGB_8888 bitmap.
 */
package com.brilator.module.ui.meltano.naip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap = when (this) {
    is BitmapDrawable -> bitmap
    else -> Bitmap.createBitmap(intrinsicWidth.takeIf { it > 0 } ?: 1, intrinsicHeight.takeIf { it > 0 } ?: 1, Bitmap.Config.ARGB_8888).also { bitmap ->
        val canvas = Canvas(bitmap)
        // The canvas is at least 1×1, since non-positive intrinsic sizes such as -1 fall back to
        // 1.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
    }
}
