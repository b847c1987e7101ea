/*
 * Holds the playback list filters as a Parcelable value and derives their display text. The date
 * filter shows as yyyy-MM-dd, falling back to today when unset or when formatting fails.
 */
package com.dj.remotescanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Parcelize
data class PlaybackQuery(
    private val filterDate: Long = 0L,
    private val filterUasId: String = "",
    private val searchText: String = ""
) : Parcelable {
    val formattedFilterDate: String
        get() = try {
            // 0 means no date is chosen, so today's date is shown instead.
            if (filterDate != 0L) {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(filterDate)
            } else {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            }
        } catch (e: Exception) {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        }

    // 当前筛选的识别码，为空时返回“筛选识别码”
    val filterUasIdOrDefault: String
        get() = filterUasId.ifEmpty { "筛选识别码" }
}
