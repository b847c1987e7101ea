/*
 * Names three integer playback states, play, pause and stop, under a runtime-retained annotation.
 */
package com.dj.remotescanner.vo

@Retention(AnnotationRetention.RUNTIME)
annotation class PlayBackStatus {
    companion object {
        const val PLAY_STATE = 0
        const val PAUSE_STATE = 1
        const val STOP_STATE = 2
    }
}
