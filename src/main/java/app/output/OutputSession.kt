/*
 * Session contract reporting a duration in nanoseconds, created by a one-method factory.
 */
package app.output

import n0.OutputOptions

interface OutputSession {
    fun interface Factory {
        fun createSession(outputOptions: OutputOptions): OutputSession
    }

    fun getDurationNanos(): Long
}
