/*
 * When run, hands the Unit continuation to the main looper, where ResumeUnitRunnable resumes it.
 */
package com.vellerio.kmlparserlibrary.export

internal class MainThreadPoster(private val continuation: kotlin.coroutines.Continuation<Unit>) : Runnable {
        override fun run() {
            android.os.Handler(android.os.Looper.getMainLooper()).post(ResumeUnitRunnable(continuation))
        }
    }
