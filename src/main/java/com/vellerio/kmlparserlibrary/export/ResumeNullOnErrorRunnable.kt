/*
 * Resumes the bitmap continuation with null; PixelReader posts this when reading or converting the
 * pixels throws an exception.
 */
package com.vellerio.kmlparserlibrary.export

import android.graphics.Bitmap
import kotlin.coroutines.resume

internal class ResumeNullOnErrorRunnable(private val continuation: kotlin.coroutines.Continuation<Bitmap?>) : Runnable {
                override fun run() {
                    continuation.resume(null)
                }
            }
