package com.dj.remotescanner.di.opendroneid.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 无人机位置：经纬度、航向、高度与速度，distance 为手机到无人机的米数。
 */
@Parcelize
data class DroneLocation(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var direction: Double? = null,
    var height: Double? = null,
    var heightType: String? = null,
    var speedHorizontal: Double? = null,
    var speedVertical: Double? = null,
    var status: String? = null,
    var distance: Float? = null
) : Parcelable
