package com.dj.remotescanner.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is mutable with a default, so an empty instance parcels with code 0 (DISCONNECTED).
 */
@Parcelize // Auto generate Parcelable code.
data class SerialPort(
    @ScannerStatus
    var code: Int = 0, //状态码
    var json: String? = null, //解析json
    var hexString: String? = null, //十六进制字符串
    var message: String? = null, //状态消息
    var device_lat: String? = null, //设备纬度
    var device_lng: String? = null, //设备经度
    var timestamp: Long? = null //接收到消息的时间戳

) : Parcelable
