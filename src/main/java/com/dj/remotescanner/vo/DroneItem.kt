/*
 * A drone row from the server whose getFormat methods turn raw fields into display text, showing a
 * dash where a value is missing; the distance text is rounded here and then trimmed by
 * DoubleFormatter.
 */
package com.dj.remotescanner.vo

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dj.remotescanner.utils.DoubleFormatter
import kotlinx.parcelize.Parcelize

/**
 * 服务器下发的无人机条目（列表行显示用）
 */
@Parcelize
data class DroneItem(
    var uavNum: String? = null,
    var alt: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var speed: String? = null,
    var deviceDistanceFromDrone: String? = null,
    var lastSeenFormat: String? = null,
) : Parcelable {

    @SuppressLint("DefaultLocale")
    fun getFormatLatLng(): String? {
        if (lat == null || lng == null) return "- / -"
        // Longitude comes before latitude, each to four decimals: lng 116.39751 and lat 39.9 give
        // "116.3975 / 39.9000".
        return String.format("%.4f", lng) + " / " + String.format("%.4f", lat)
    }

    fun getFormatAlt(): String? = if (alt.isNullOrBlank()) "-" else "$alt m"

    fun getFormatName(): String? = if (uavNum.isNullOrEmpty()) "-" else uavNum

    fun getFormatSpeed(): String? = if (speed.isNullOrBlank()) "-" else "$speed m/s"

    @SuppressLint("DefaultLocale")
    fun getDeviceDistanceFromDroneFormat(): String? {
        // Blank or non-numeric text gives an empty string, not a dash.
        val value = deviceDistanceFromDrone?.toDoubleOrNull() ?: return ""
        // Under 1000 the value stays in metres, so 12.5 gives "12.50", trimmed to "12.5m"; 1234.5
        // is divided to 1.2345 and formatted as "1.23km".
        val text = if (value < 1000.0) {
            DoubleFormatter.trimZeros(String.format("%.2f", value)) + "m"
        } else {
            DoubleFormatter.trimZeros(String.format("%.2f", value / 1000.0)) + "km"
        }
        return "距离我：$text"
    }
}
