/*
 * Logs at error level only when enabled is true. It puts a fixed tag in place of an empty one and
 * a placeholder in place of a null message. log delegates to logWithThrowable.
 */
package com.vellerio.remotescanner.utils

import android.util.Log

object ScannerLog {
    private var enabled: Boolean = false

    @JvmStatic
    fun log(tag: String, msg: String?) {
        logWithThrowable(tag, msg, null)
    }

    @JvmStatic
    fun logWithThrowable(tag: String, msg: String?, throwable: Throwable?) {
        // enabled is private and starts false.
        if (!enabled) {
            return
        }

        val actualTag = if (tag.isEmpty()) "ScannerClient" else tag
        if (throwable != null) {
            Log.e(actualTag, msg ?: "null message", throwable)
        } else {
            Log.e(actualTag, msg ?: "null message")
        }
    }
}
