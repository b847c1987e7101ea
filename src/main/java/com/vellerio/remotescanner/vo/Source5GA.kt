/*
 * Holds one 5G-A scanner record, deserialized by a generated Moshi adapter, passed between Android
 * components as a Parcelable, and turned into display labels for a list row. Every payload field
 * is a nullable string. The BaseScannerData overrides parse coordinates on demand, and searching
 * and sorting key on objectId, distanceFromDevice and time. Each format method substitutes a
 * placeholder when data is missing or unparsable, so none throws.
 */
package com.vellerio.remotescanner.vo

import android.annotation.SuppressLint
import android.os.Parcelable
import com.vellerio.remotescanner.utils.FormatUtils
import com.vellerio.remotescanner.utils.toTimestamp
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import scanner.Source5GHolder

@Parcelize
@JsonClass(generateAdapter = true)
data class Source5GA(
    override val sourceType: SourceType = SourceType.TYPE_5G_A,

    var altitude: String? = null,
    var companyId: String? = null,
    var dataType: String? = null,
    var dateTime: String? = null,
    var deviceId: String? = null,
    var environment: String? = null,
    var height: String? = null,
    var id: String? = null,
    var lat: String? = null,
    var latString: String? = null,
    var lng: String? = null,
    var lngString: String? = null,
    var msg1: String? = null,
    var msgCnt: String? = null,
    var objectId: String? = null,
    var objectType: String? = null,
    var ptTime: String? = null,
    var remark: String? = null,
    var speed: String? = null,
    var time: String? = null,
    var uploadTime: String? = null,
    override var lastSeen: String? = null, override var distanceFromDevice: Float? = null,
    override var distanceFromDeviceFormat: String? = null,
) : BaseScannerData(), Parcelable {

    override fun commonLat() = lat?.toDoubleOrNull()
    override fun commonLng() = lng?.toDoubleOrNull()
    /**
     * This record carries no operator position, so both operator coordinates are always null.
     */
    override fun commonOperatorLat(): Double? = null
    override fun commonOperatorLng(): Double? = null
    override fun commonAltitude() = altitude

    override fun searchContent() = objectId

    override fun sortedNum() = objectId

    override fun sortedDistance() = distanceFromDevice

    /**
     * The sort timestamp comes from time, not from dateTime, ptTime or uploadTime.
     */
    override fun sortedTimestamp(): Long? {
        return time.toTimestamp()
    }

    @SuppressLint("DefaultLocale")
    fun formatListDistance(): String {
        // A null distanceFromDeviceFormat shows as "--".
        return "距离我：${distanceFromDeviceFormat ?: "--"}"
    }

    @SuppressLint("DefaultLocale")
    fun formatListHeightSpeed(): String {
        val heightStr = formatHeight(altitude)
        // A missing or non-numeric speed is formatted as 0.0; if formatting throws, "-" is shown.
        // lastSeen is appended only when non-empty.
        val speedStr = runCatching { "${FormatUtils.formatDecimal(speed?.toDoubleOrNull() ?: 0.0, 1)}m/s" }.getOrDefault("-")
        return "高度：${heightStr}丨速度：${speedStr}${if (!lastSeen.isNullOrEmpty()) "丨${lastSeen}" else ""}"
    }

    @SuppressLint("DefaultLocale")
    fun formatListLocation(): String {
        // Longitude precedes latitude, so lng "116.39747" and lat "39.9088" give "位置：116.3975 /
        // 39.9088". The inner returns exit formatListLocation directly.
        return runCatching {
            // A null or unparsable coordinate gives the "--" fallback.
            val lngStr = String.format("%.4f", lng?.toDoubleOrNull() ?: return "位置：--")
            val latStr = String.format("%.4f", lat?.toDoubleOrNull() ?: return "位置：--")
            "位置：${lngStr} / $latStr"
        }.getOrDefault("位置：--")
    }

    fun formatListLocationDetails(): String {
        // Joins the two labels with two spaces.
        return "${formatListLocation()}  ${formatListDistance()}"
    }

    fun formatListObjectId(): String {
        return "编号：${objectId ?: "--"}"
    }

    fun formatListObjectType(): String {
        return runCatching {
            // A null objectType (via !!) or a non-integer one throws and falls back to "未知", as
            // does a code missing from typeNames.
            val typeMap = Source5GHolder.typeNames
            "目标类型：${typeMap.getOrDefault(objectType!!.toInt(), "未知")}"
        }.getOrDefault("目标类型：未知")
    }

}
