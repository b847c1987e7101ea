/*
 * Bridges a PixelCopy request back to a coroutine: on success the continuation receives the
 * destination bitmap, and otherwise the failure code is logged and it receives null.
 */
package com.vellerio.kmlparserlibrary.export

import android.graphics.Bitmap
import com.vellerio.kmlparserlibrary.utils.LogUtils
import kotlin.coroutines.resume

internal class PixelCopyListener(
                private val continuation: kotlin.coroutines.Continuation<Bitmap?>,
                private val bitmap: Bitmap
            ) : android.view.PixelCopy.OnPixelCopyFinishedListener {
                override fun onPixelCopyFinished(copyResult: Int) {
                    if (copyResult == android.view.PixelCopy.SUCCESS) {
                        continuation.resume(bitmap)
                    } else {
                        LogUtils.logError("MapSnapshotHelper", "PixelCopy failed code: $copyResult")
                        // On failure the bitmap is recycled here, so the caller gets null and must
                        // not use that bitmap afterwards.
                        bitmap.recycle()
                        continuation.resume(null)
                    }
                }
            }
