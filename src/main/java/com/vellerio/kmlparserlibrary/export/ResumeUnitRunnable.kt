/*
 * Resumes a Unit continuation when run; MainThreadPoster posts it onto the main looper.
 */
package com.vellerio.kmlparserlibrary.export

import kotlin.coroutines.resume

internal class ResumeUnitRunnable(private val continuation: kotlin.coroutines.Continuation<Unit>) : Runnable {
        override fun run() {
            continuation.resume(Unit)
        }
    }
