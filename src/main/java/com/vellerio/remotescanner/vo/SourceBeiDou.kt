/*
 * Holds one BeiDou scanner record, read from JSON through a generated Moshi adapter and passed
 * around as a Parcelable. It maps its string fields onto the shared BaseScannerData contract:
 * coordinates come from lng and lat, altitude from height, time from createTime, and the number
 * and search text from fromCard. The formatList methods each build one Chinese label for a list
 * row, and formatListFourthLine joins the location and distance labels.
 */
package com.vellerio.remotescanner.vo

import android.annotation.SuppressLint
import android.os.Parcelable
import com.vellerio.remotescanner.utils.FormatUtils
import com.vellerio.remotescanner.utils.parseTimestamp
import com.squareup.moshi.JsonClass
import java.util.Locale
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SourceBeiDou(

    override val sourceType:SourceType = SourceType.TYPE_BEIDOU,

    var battery: String? = null,

    var companyId: String? = null,

    var course: String? = null,

    var createTime: String? = null,

    var dateTime: String? = null,

    var fromCard: String? = null,

    var height: String? = null,

    var horizontalSpeed: String? = null,

    var id: String? = null,

    var lat: String? = null,

    var latString: String? = null,

    var lng: String? = null,

    var lngString: String? = null,

    var remark: String? = null,

    var sendTime: String? = null,

    var uploadTime: String? = null,

    override var lastSeen: String? = null,

    /**
     * 距离本台设备距离
     */
    override var distanceFromDevice: Float? = null,

    override var distanceFromDeviceFormat: String? = null,

) : BaseScannerData(), Parcelable {

    /**
     * This source has no operator position, so both operator coordinates are always null.
     */
    override fun commonOperatorLng(): Double? {
        return null
    }

    override fun commonOperatorLat(): Double? {
        return null
    }

    override fun commonLng(): Double? {
        // A missing or non-numeric lng gives null instead of throwing, so callers must handle a
        // record with no coordinate.
        val _lng = lng ?: return null
        return _lng.toDoubleOrNull()
    }

    override fun commonLat(): Double? {
        val _lat = lat ?: return null
        return _lat.toDoubleOrNull()
    }

    override fun commonAltitude(): String? {
        return height
    }

    override fun sortedTimestamp(): Long? {
        // Time sorting uses only createTime; dateTime, sendTime and uploadTime play no part in
        // ordering.
        return createTime.parseTimestamp()
    }

    override fun sortedNum(): String? {
        // fromCard is both the number sort key and the search text, so changing it affects sorting
        // and searching together.
        return fromCard
    }

    override fun sortedDistance(): Float? {
        return distanceFromDevice
    }

    override fun searchContent(): String? {
        return fromCard
    }

    @SuppressLint("DefaultLocale")
    fun formatListDistance(): String {
        return "距离我：${distanceFromDeviceFormat ?: "--"}"
    }

    /**
     * 第四行：位置 + 距离
     */
    fun formatListFourthLine(): String {
        return formatListLocation() + " ".repeat(2) + formatListDistance()
    }

    /**
     * 示例
     * 高度：
     * 速度：
     */
    @SuppressLint("DefaultLocale")
    fun formatListHeightSpeed(): String {
        // A null or non-numeric height falls back to 0.0. From 1000 up, the value is shown in km:
        // 1234.5 becomes 1.2345, which is formatted to "1.23" before stripping and gets "km"
        // added.
        val _height = (height ?: "0").toDoubleOrNull() ?: 0.0
        val formattedHeight = if (_height < 1000) {
            FormatUtils.stripTrailingZeros2(_height.let { "%.2f".format(it) }) + "m"
        } else {
            FormatUtils.stripTrailingZeros2((_height / 1000.0).let { "%.2f".format(it) }) + "km"
        }
        // The catch can only cover exceptions from formatDecimal, because a bad speed string has
        // already become 0.0.
        val formattedSpeed = try {
            val speed = (horizontalSpeed ?: "0").toDoubleOrNull() ?: 0.0
            FormatUtils.formatDecimal(speed, 1) + "km/h"
        } catch (e: Exception) {
            "-"
        }
        // lastSeen is added as a third segment only when it is non-empty.
        return "高度：${formattedHeight}丨速度：${formattedSpeed}${if (lastSeen.isNullOrEmpty()) "" else "丨$lastSeen"}"
    }

    /**
     * 机号
     */
    fun formatListJH(): String {
        // Underscores and spaces are removed and the text is upper-cased with Locale.ROOT, so
        // "ab_12 c" shows as "AB12C".
        return if (!remark.isNullOrEmpty()) {
            "机号：${remark!!.replace("[_ ]".toRegex(), "").uppercase(Locale.ROOT)}"
        } else "机号：--"
    }

    /**
     * 卡号
     */
    fun formatListKH(): String {
        return if (!fromCard.isNullOrEmpty()) {
            "卡号：${fromCard!!.replace("[_ ]".toRegex(), "").uppercase(Locale.ROOT)}"
        } else "卡号：--"
    }

    /**
     * 位置：经度 / 纬度
     */
    @SuppressLint("DefaultLocale")
    fun formatListLocation(): String {
        var location = "位置：--"
        try {
            // If either coordinate is missing, the elvis return leaves early with "位置：--". The
            // number is formatted in the default locale, so 116.4 may show as "116.4000" or with a
            // comma decimal.
            val lngFormat = "%.4f".format(lng?.toDoubleOrNull() ?: return location)
            val latFormat = "%.4f".format(lat?.toDoubleOrNull() ?: return location)
            location = "位置：$lngFormat / $latFormat"
        } catch (e: Exception) {
        }
        return location
    }
}
