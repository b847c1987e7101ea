/*
 * Runs the given callback at once, on the calling thread.
 */
package com.brilator.module.ui.upload

internal fun runCallbackAfterInit(callback: Runnable) {
    callback.run()
}
