/*
 * Resumes the checksum continuation with 0, which PixelChecksum posts when sampling pixels throws.
 */
package com.vellerio.kmlparserlibrary.export

import kotlin.coroutines.resume

internal class ResumeZeroRunnable(private val continuation: kotlin.coroutines.Continuation<Long>) : Runnable {
                override fun run() {
                    continuation.resume(0L)
                }
            }
