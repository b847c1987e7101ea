/*
 * Formats and parses dates with a SimpleDateFormat built from the caller's pattern on each call,
 * and returns null instead of throwing on any failure, including a bad pattern.
 */
package app.addpoint

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {
    @SuppressLint("SimpleDateFormat")
    fun format2(pattern: String, date: Date): String? {
        return try {
            val sdf = SimpleDateFormat(pattern)
            sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun parse2(pattern: String, string: String?): Date? {
        try {
            // Null or empty text skips parsing and falls through to the null return.
            if (string != null && string.isNotEmpty()) {
                val sdf = SimpleDateFormat(pattern)
                return sdf.parse(string)
            }
        } catch (e: Exception) {
        }

        return null
    }
}
