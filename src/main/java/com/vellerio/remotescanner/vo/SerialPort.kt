package com.vellerio.remotescanner.vo

import android.os.Parcelable
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import kotlinx.parcelize.Parcelize

/**
 * 串口设备信息
 */
@Parcelize
data class SerialPort constructor(
    var trackPoint: DroneTrackPoint? = null,
    var message: String? = null
) : Parcelable
