/*
 * Reads the whole width by height framebuffer with glReadPixels and turns it into an ARGB_8888
 * Bitmap. The result is posted back to the main looper, where it resumes the continuation. A GL
 * error or a thrown exception is logged and resumes the continuation with null instead.
 */
package com.vellerio.kmlparserlibrary.export

import android.graphics.Bitmap
import android.opengl.GLES20
import com.vellerio.kmlparserlibrary.utils.LogUtils
import java.nio.IntBuffer

internal class PixelReader(
            private val width: Int,
            private val height: Int,
            private val continuation: kotlin.coroutines.Continuation<Bitmap?>
        ) : Runnable {
            override fun run() {
                try {
                    // Holds one int per pixel; a zero dimension makes createBitmap throw later,
                    // which ends in the null-result path.
                    val pixels = IntBuffer.allocate(width * height)
                    pixels.position(0)
                    GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)

                    // A GL error after the read means the buffer contents cannot be used, so the
                    // coroutine resumes with null instead of a bitmap.
                    val glError = GLES20.glGetError()
                    if (glError != GLES20.GL_NO_ERROR) {
                        LogUtils.logError("MapSnapshotHelper", "glReadPixels GL error: $glError")
                        android.os.Handler(android.os.Looper.getMainLooper()).post(ResumeNullBitmapRunnable(continuation))
                        return
                    }

                    // GL rows are bottom-up in RGBA order: flip vertically and convert to ARGB
                    val pixelsArray = pixels.array()
                    val pixelsArrayFlipped = IntArray(width * height)
                    for (y in 0 until height) {
                        for (x in 0 until width) {
                            val pixel = pixelsArray[y * width + x]
                            // Source row y lands in row height-1-y, so with height 4 row 0 becomes
                            // row 3. Each int keeps its top byte and second byte in place and
                            // swaps its lowest and third bytes, so 0xFF0000CC becomes 0xFFCC0000.
                            pixelsArrayFlipped[(height - 1 - y) * width + x] =
                                ((pixel shr 24 and 0xff) shl 24) or ((pixel and 0xff) shl 16) or
                                    ((pixel shr 8 and 0xff) shl 8) or (pixel shr 16 and 0xff)
                        }
                    }
                    val bitmap = Bitmap.createBitmap(pixelsArrayFlipped, width, height, Bitmap.Config.ARGB_8888)
                    android.os.Handler(android.os.Looper.getMainLooper()).post(ResumeBitmapRunnable(continuation, bitmap))
                } catch (e: Exception) {
                    LogUtils.logError("MapSnapshotHelper", "glReadPixels error: ${e.message}")
                    android.os.Handler(android.os.Looper.getMainLooper()).post(ResumeNullOnErrorRunnable(continuation))
                }
            }
        }
