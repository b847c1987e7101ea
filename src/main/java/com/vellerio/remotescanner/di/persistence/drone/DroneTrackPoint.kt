/*
 * Holds one drone position report, with its model, operator, device and extension details, and
 * builds the display strings for a list row from it. Being Parcelable lets it pass between Android
 * components. lastSeen is left out of the parcel, so a copy read back from a parcel shows "--"
 * until it is set again. trackPointId defaults to a freshly generated UUID per instance unless one
 * is passed in.
 */
package com.vellerio.remotescanner.di.persistence.drone

import android.annotation.SuppressLint
import android.os.Parcelable
import com.vellerio.remotescanner.utils.FormatUtils
import com.vellerio.remotescanner.utils.UuidUtils
import com.vellerio.remotescanner.vo.TransportType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 无人机轨迹点信息
 */
@Parcelize
data class DroneTrackPoint(
    var id: Long? = null,
    var trackId: Long? = null,
    val trackPointId: String? = UuidUtils.generateUuid(),
    var scannerType: Int = 3,
    var transportType: TransportType = TransportType.SERIAL_PORT,
    var uavNum: String,
    var lng: String? = null,
    var lat: String? = null,
    var pressureHeight: String? = null,
    var height: String? = null,
    var geoHeight: String? = null,
    var speed: String? = null,
    var direction: String? = null,
    var droneModelInfo: DroneModelInfo? = null,
    var operatorInfo: OperatorInfo? = null,
    var deviceInfo: DeviceInfo? = null,
    var extensions: Extensions? = null,
    var scanTimeStamp: Long? = null,
    var scanDate: String? = null,
    var createTimeStamp: Long? = null,
    var createDate: String? = null,
    var uploadedServer: Boolean = false
) : Parcelable {

    // 最后收到的时间
    @IgnoredOnParcel
    var lastSeen = "--"

    /**
     * 格式化无人机序列号
     */
    fun formatListUavNum(): String {
        return "SN：${uavNum}"
    }

    /**
     * 格式化无人机模型信息
     */
    fun formatListManufacturerModel(): String {
        // A missing or empty manufacturer returns the placeholder at once, so the regex below
        // never gets an empty pattern.
        val manufacturer = droneModelInfo?.manufacturer?.takeIf { it.isNotEmpty() } ?: return "未知机型"
        val model = droneModelInfo?.model ?: "未知机型"
        // Escaping makes the name match literally even if it holds regex symbols. Example:
        // manufacturer "DJI", model "dji Mavic 3" gives suffix "Mavic 3" and "DJI Mavic 3"; model
        // "DJI" gives "DJI"; a null model gives "DJI 未知机型".
        val escaped = Regex.escape(manufacturer)
        // 如果 model 开头就是这个词，直接切掉它
        val suffix = model.replace(Regex("^$escaped\\s*", RegexOption.IGNORE_CASE), "").trim()

        // 如果切除后还有剩余的型号描述，就用空格拼在后面；如果没了，就单独显示品牌词
        return if (suffix.isNotEmpty()) "$manufacturer $suffix" else manufacturer
    }

    /**
     * 格式化高度、速度字符串
     */
    @SuppressLint("DefaultLocale")
    fun formatListHeightSpeed(): String {
        var speedString: String
        var heightString: String

        // 1. 统一处理为 Double，先拿到原始数值
        val heightMeters = height?.toDoubleOrNull() ?: 0.0

        // Missing or unparsable height counts as 0.0. Example: 1500 becomes 1.5, formatted "1.50"
        // before trimming, and shown in km.
        if (heightMeters < 1000) {
            // 保留两位小数得到 String，再清理它
            val formatted = String.format("%.2f", heightMeters)
            // 清理尾随的 0
            val cleanHeight = FormatUtils.stripTrailingZeros2(formatted)

            heightString = "${cleanHeight}m"
        } else {
            // 逻辑同上，先除以 1000 再清理显示
            val kmValue = heightMeters / 1000.0
            // String.format uses the default locale, so the decimal separator can be a comma on
            // some devices.
            val formatted = String.format("%.2f", kmValue)

            val cleanKmHeight = FormatUtils.stripTrailingZeros2(formatted)
            heightString = "${cleanKmHeight}km"
        }

        // Missing or unparsable speed counts as 0.0; any exception from formatting falls back to
        // "-".
        speedString = try {
            "${FormatUtils.formatDecimal(speed?.toDoubleOrNull() ?: 0.0, 1)}m/s"
        } catch (e: Exception) {
            "-"
        }

        return "高度：${heightString}丨速度：${speedString}丨$lastSeen"
    }

    /**
     * 格式化，距离我
     */
    @SuppressLint("DefaultLocale")
    fun formatDroneDistance(): String {
        val distanceFormat = deviceInfo?.distanceWithDroneFormat ?: "--"
        return "距离我：$distanceFormat"
    }

    /**
     * 格式化，距离飞手距离
     */
    @SuppressLint("DefaultLocale")
    fun formatOperatorDistance(): String {
        val distanceFormat = deviceInfo?.distanceWithOperatorFormat ?: "--"
        return "距离飞手：$distanceFormat"
    }

    /**
     * 格式化飞手位置
     */
    @SuppressLint("DefaultLocale")
    fun formatOperatorLocation(): String {
        var locationFormat = "飞手位置：--"
        try {
            // If either coordinate is missing or not numeric, the placeholder is returned;
            // otherwise longitude comes first, each to four decimals.
            val longitude = operatorInfo?.operatorLongitude?.toDoubleOrNull() ?: return locationFormat
            val latitude = operatorInfo?.operatorLatitude?.toDoubleOrNull() ?: return locationFormat
            val longitudeFormat = "%.4f".format(longitude)
            // 使用 .format 后得到的是 String
            val latitudeFormat = "%.4f".format(latitude)
            locationFormat = "飞手位置：${longitudeFormat} / ${latitudeFormat}"
        } catch (e: Exception) {
        }
        return locationFormat
    }
}
