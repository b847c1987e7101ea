/*
 * Turns a byte count into text, stepping units by 1024 with two decimals from KB up, so 1536 gives
 * 1.50KB; a negative count reads as 0B.
 */
package com.example.commonmodul.utile

import java.util.Locale

/** Byte counts as text: 512B, 1.50KB, 2.00MB, 1.00GB. */
object FileSizeUtils {
    @JvmStatic
    fun formatSize(size: Long): String = when {
        size < 0 -> "0B"
        size < 1024 -> "${size}B"
        size < 1024L * 1024 -> String.format(Locale.US, "%.2fKB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024))
        else -> String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024))
    }
}
