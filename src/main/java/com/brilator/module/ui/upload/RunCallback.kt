/*
 * Runs the given callback synchronously on the caller's thread.
 */
package com.brilator.module.ui.upload

internal fun runCallback(callback: Runnable) {
    callback.run()
}
