/*
 * Delivers a finished bitmap to the waiting continuation; PixelReader posts it to the main looper
 * once the pixels are converted.
 */
package com.vellerio.kmlparserlibrary.export

import android.graphics.Bitmap
import kotlin.coroutines.resume

internal class ResumeBitmapRunnable(private val continuation: kotlin.coroutines.Continuation<Bitmap?>, private val bitmap: Bitmap) : Runnable {
                override fun run() {
                    continuation.resume(bitmap)
                }
            }
