/*
 * Resumes the Long continuation with a precomputed checksum; PixelChecksum posts it to the main
 * looper after sampling.
 */
package com.vellerio.kmlparserlibrary.export

import kotlin.coroutines.resume

internal class ResumeChecksumRunnable(private val continuation: kotlin.coroutines.Continuation<Long>, private val value: Long) : Runnable {
                override fun run() {
                    continuation.resume(value)
                }
            }
