/*
 * Holds one Wi-Fi beacon report as Moshi decodes it and as it travels between screens in a Parcel;
 * almost every field is a nullable string. The common* overrides let shared map and list code read
 * a position without knowing which field of each pair this report filled, such as latitude or lat
 * and operatorLatitude or remoteLat. The format* methods build the list-row text, putting "--" for
 * anything missing.
 */
package com.vellerio.remotescanner.vo

import android.annotation.SuppressLint
import android.os.Parcelable
import com.vellerio.remotescanner.di.persistence.drone.DroneModelInfo
import com.vellerio.remotescanner.utils.FormatUtils
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 无线信标（Wi-Fi Remote ID）数据实体类。字段与 SourceWifiBeaconJsonAdapter 一一对应。
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SourceWifiBeacon(
    override val sourceType: SourceType = SourceType.TYPE_WIFI_BEACON,

    var altitudeBaro: String? = null,
    var altitudeGeo: String? = null,
    var companyId: String? = null,
    var cpuid: String? = null,
    var createTime: String? = null,
    var dataType: String? = null,
    var dateTime: String? = null,
    var devId: String? = null,
    var direction: String? = null,
    var environment: String? = null,
    var error: String? = null,
    var height: String? = null,
    var id: String? = null,
    var latString: String? = null,
    var latitude: String? = null,
    var lngString: String? = null,
    var longitude: String? = null,
    var mac: String? = null,
    var msg1: String? = null,
    var msg2: String? = null,
    var operatorAltitudeGeo: String? = null,
    var operatorLatitude: String? = null,
    var operatorLongitude: String? = null,
    var osid: String? = null,
    var rSSI: String? = null,
    var remark: String? = null,
    var speedHorizontal: String? = null,
    var speedVertical: String? = null,
    var status: String? = null,
    var temperature: String? = null,
    var time: Long? = null,
    var uAType: String? = null,
    var uploadTime: String? = null,
    var uavNum: String? = null,
    var lat: String? = null,
    var lng: String? = null,
    var geoHeight: String? = null,
    var speed: String? = null,
    var remoteLat: String? = null,
    var remoteLng: String? = null,
    var tzCode: String? = null,
    var deviceName: String? = null,
    var timestamp: String? = null,
    var receivedTime: String? = null,
    var online: String? = null,
    var model: String? = null,
    var identification: String? = null,
    var startTime: String? = null,
    var offlineMsg: String? = null,
    var offlineReg: String? = null,
    var eLng: String? = null,
    var eLat: String? = null,
    var eLngString: String? = null,
    var eLatString: String? = null,
    var modifyTime: String? = null,
    var offlineId: String? = null,
    override var lastSeen: String? = null,
    override var distanceFromDevice: Float? = null,
    override var distanceFromDeviceFormat: String? = null,
    var operatorDistanceFromDevice: Float? = null,
    var operatorDistanceFromDeviceFormat: String? = null,
    var droneModelInfo: DroneModelInfo? = null,
) : BaseScannerData(), Parcelable {

    // latitude wins whenever it is non-null, even if it does not parse: latitude "abc" with lat
    // "30.1" gives null, not 30.1.
    override fun commonLat() = (latitude ?: lat)?.toDoubleOrNull()
    override fun commonLng() = (longitude ?: lng)?.toDoubleOrNull()
    override fun commonOperatorLat() = (operatorLatitude ?: remoteLat)?.toDoubleOrNull()
    override fun commonOperatorLng() = (operatorLongitude ?: remoteLng)?.toDoubleOrNull()
    // Returned as the raw string; ?: falls back to height only when altitudeGeo is null, not when
    // it is blank.
    override fun commonAltitude() = altitudeGeo ?: height

    override fun searchContent() = uavNum

    // uavNum is the search key, the sort key and, through sortedNum, the key merge uses to let a
    // newer batch replace an older report of the same target.
    override fun sortedNum() = uavNum

    override fun sortedDistance() = distanceFromDevice

    override fun sortedTimestamp(): Long? = time

    fun formatListUavNum(): String {
        return "编号：${uavNum ?: "--"}"
    }

    fun formatListManufacturerModel(): String {
        return "厂商：${droneModelInfo?.manufacturer ?: "--"}丨型号：${droneModelInfo?.model ?: "--"}"
    }

    @SuppressLint("DefaultLocale")
    fun formatListHeightSpeed(): String {
        val heightStr = formatHeight(commonAltitude())
        // Only the horizontal speed is shown; a missing or non-numeric value is formatted as 0.0,
        // and "-" appears only if formatting throws.
        val speedStr = runCatching { "${FormatUtils.formatDecimal(speedHorizontal?.toDoubleOrNull() ?: 0.0, 1)}m/s" }.getOrDefault("-")
        // lastSeen gets its own separator and is left out when null or empty.
        return "高度：${heightStr}丨速度：${speedStr}${if (!lastSeen.isNullOrEmpty()) "丨${lastSeen}" else ""}"
    }

    fun formatDroneDistance(): String {
        return "无人机距离我：${distanceFromDeviceFormat ?: "--"}"
    }

    fun formatOperatorDistance(): String {
        return "飞手距离我：${operatorDistanceFromDeviceFormat ?: "--"}"
    }

    @SuppressLint("DefaultLocale")
    fun formatOperatorLocation(): String {
        val lat = commonOperatorLat() ?: return "飞手位置：--"
        val lng = commonOperatorLng() ?: return "飞手位置：--"
        // Longitude comes before latitude, each rounded to 4 places with the default locale, so
        // some locales print a decimal comma.
        return "飞手位置：${String.format("%.4f", lng)} / ${String.format("%.4f", lat)}"
    }
}
