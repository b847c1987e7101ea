/*
 * Deletes a file if it exists, ignoring both the result and any exception.
 */
package com.brilator.module.di.persistence

import java.io.File

fun File.deleteSafely() {
    try {
        if (exists()) delete()
    } catch (e: Exception) {
        // 忽略删除失败
    }
}
