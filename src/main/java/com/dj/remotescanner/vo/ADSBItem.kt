/*
 * Holds one aircraft's ADS-B report as a Parcelable data class and turns its raw string and
 * numeric fields into display text. The getters read the current fields on each call and mostly
 * fall back to a dash placeholder when a field is missing or fails to parse. formatLastSeen
 * instead stores its result in lastSeenFormat, so it must be called with the current
 * epoch-millisecond time before that field is read.
 */
package com.dj.remotescanner.vo

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dj.remotescanner.utils.DoubleFormatter
import kotlinx.parcelize.Parcelize
import kotlin.math.ceil

@Parcelize
data class ADSBItem(
    var acs: String? = null,
    var alt: String? = null,
    var companyId: String? = null,
    var createTime: String? = null,
    var dateTime: String? = null,
    var heading: Float? = null,
    var icao: String? = null,
    var id: String? = null,
    var lat: Double? = null,
    var latString: String? = null,
    var lng: Double? = null,
    var lngString: String? = null,
    var remark: String? = null,
    var speed: String? = null,
    var startTime: String? = null,
    var tzCode: String? = null,
    var deviceLocationTimestamp: Long? = 0,
    var deviceLatitude: String? = null,
    var deviceLongitude: String? = null,
    var deviceDistanceFromAircraft: String? = null,
    var lastSeenFormat: String? = null,
) : Parcelable {

    fun formatLastSeen(time: Long) {
        try {
            if (!createTime.isNullOrBlank()) {
                // createTime holds epoch milliseconds
                val diff = ceil((time - createTime!!.toLong()) / 1000.0).toInt()
                // A createTime later than time gives a negative diff, which is shown with the same
                // text as zero.
                if (diff < 0) {
                    lastSeenFormat = "刚刚"
                    return
                }
                lastSeenFormat = when (diff) {
                    0 -> "刚刚"
                    else -> DoubleFormatter.formatElapsed(diff) + " 前"
                }
            }
        } catch (e: Exception) {
            // A non-numeric createTime throws in toLong and lands here, leaving lastSeenFormat
            // unchanged.
            e.printStackTrace()
        }
    }

    @SuppressLint("DefaultLocale")
    fun getFormatLatLng(): String? {
        var resultStr: String? = "- / -"
        try {
            if (lng != null && lat != null) resultStr =
                String.format("%.4f", lng) + " / " + String.format("%.4f", lat)
        } catch (e: Exception) {
        }
        return resultStr!!
    }

    fun getFormatAlt(): String? {
        var resultStr: String? = "-"
        try {
            // Drops the last dot and everything after it, then groups digits in threes from the
            // right, so "12345.6" becomes "12,345 m".
            alt?.substringBeforeLast(".")?.trim()?.reversed()?.chunked(3)?.joinToString(",")?.reversed()?.trim()?.let {
                resultStr = "$it m"
            }
        } catch (e: Exception) {
        }
        return resultStr
    }

    @SuppressLint("DefaultLocale")
    fun getDeviceDistanceFromAircraftFormat(): String? {
        var resultStr = "--"
        try {
            // A null distance returns an empty string with no prefix, while a non-numeric one
            // throws and keeps "--".
            val originValue = deviceDistanceFromAircraft?.toDouble() ?: return ""
            // Values below 1000 are shown in metres and larger ones in kilometres; for example,
            // 1234.5 is formatted as "1.23" and then passed to trimZeros.
            resultStr = if (originValue < 1000.0) {
                DoubleFormatter.trimZeros(String.format("%.2f", originValue)) + "m"
            } else {
                DoubleFormatter.trimZeros(String.format("%.2f", originValue / 1000.0)) + "km"

            }
        } catch (e: Exception) {
        }
        return "距离我：$resultStr"
    }

    fun getFormatName(): String? {
        // Underscores are removed from the name.
        return if (acs.isNullOrEmpty()) "-" else acs?.replace("_", "")
    }

    fun getFormatSpeed(): String? {
        var resultStr: String? = "-"
        try {
            if (!speed.isNullOrBlank()) {
                resultStr = "$speed km/h"
            }
        } catch (e: Exception) {
        }
        return resultStr
    }
}
