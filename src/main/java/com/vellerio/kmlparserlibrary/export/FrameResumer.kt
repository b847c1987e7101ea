/*
 * Resumes a waiting Unit continuation when the Choreographer delivers the next frame callback.
 */
package com.vellerio.kmlparserlibrary.export

import kotlin.coroutines.resume

internal class FrameResumer(private val continuation: kotlin.coroutines.Continuation<Unit>) : android.view.Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resume(Unit)
    }
}
