/*
 * Parcelable data class of device coordinates (kept as strings), name, id, location timestamp, and
 * raw plus formatted distances to the drone and the operator; DeviceInfoConverter stores it as
 * JSON.
 */
package com.vellerio.remotescanner.di.persistence.drone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceInfo(
    var deviceLat: String? = null,
    var deviceLng: String? = null,
    var deviceName: String? = null,
    var deviceId: String? = null,
    var deviceLocationTimestamp: Long? = null,
    var distanceWithDrone: Float? = null,
    var distanceWithDroneFormat: String? = null,
    var distanceWithOperator: Float? = null,
    var distanceWithOperatorFormat: String? = null,
): Parcelable
