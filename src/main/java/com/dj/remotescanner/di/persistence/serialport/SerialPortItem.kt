package com.dj.remotescanner.di.persistence.serialport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 串口收到的一个航迹点（回放列表的一行）；数值按串口报文原样存为文字。
 */
@Parcelize
data class SerialPortItem(
    var id: Long? = null,
    var trackId: Long? = null,
    var uasId: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var height: String? = null,
    var direction: String? = null,
    var speedHorizontal: String? = null,
    var verticalSpeed: String? = null,
    var scanTimeStamp: Long? = null,
    var createDate: String? = null
) : Parcelable
