/*
 * Resumes the bitmap continuation with null; PixelReader posts this when glGetError reports a
 * problem after reading pixels.
 */
package com.vellerio.kmlparserlibrary.export

import android.graphics.Bitmap
import kotlin.coroutines.resume

internal class ResumeNullBitmapRunnable(private val continuation: kotlin.coroutines.Continuation<Bitmap?>) : Runnable {
                override fun run() {
                    continuation.resume(null)
                }
            }
