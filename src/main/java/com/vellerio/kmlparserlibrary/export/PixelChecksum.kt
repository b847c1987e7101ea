/*
 * Computes a cheap fingerprint of the current GL framebuffer by reading five single pixels along
 * the view's diagonal and folding them into a Long. The continuation is then resumed on the main
 * thread with that value, or with 0 if any read throws.
 */
package com.vellerio.kmlparserlibrary.export

import android.opengl.GLES20
import android.view.View
import java.nio.IntBuffer

internal class PixelChecksum(
            private val view: View,
            private val continuation: kotlin.coroutines.Continuation<Long>
        ) : Runnable {
            override fun run() {
                try {
                    val w = view.width
                    val h = view.height
                    // Hash a few sample pixels spread across the view
                    val positions = arrayOf(
                        Pair(0, 0),
                        Pair(w / 4, h / 4),
                        Pair(w / 2, h / 2),
                        Pair(w * 3 / 4, h * 3 / 4),
                        Pair(w - 1, h - 1)
                    )
                    // Each sampled int is mixed in as checksum * 31 + pixel, starting from 17, so
                    // pixels a then b give (17*31+a)*31+b; the order of the positions therefore
                    // matters.
                    var checksum = 17L
                    val readBuffer = IntBuffer.allocate(1)
                    for ((px, py) in positions) {
                        // Rewinding before every read keeps the pixel at index 0, where get(0)
                        // reads it.
                        readBuffer.position(0)
                        GLES20.glReadPixels(px, py, 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, readBuffer)
                        checksum = checksum * 31 + readBuffer.get(0)
                    }
                    android.os.Handler(android.os.Looper.getMainLooper()).post(ResumeChecksumRunnable(continuation, checksum))
                } catch (e: Exception) {
                    android.os.Handler(android.os.Looper.getMainLooper()).post(ResumeZeroRunnable(continuation))
                }
            }
        }
