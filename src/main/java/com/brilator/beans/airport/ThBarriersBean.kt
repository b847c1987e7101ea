/*
 * Holds one barrier record as a mutable Parcelable class, keeping position, elevation, distance
 * and azimuth as nullable strings.
 */
package com.brilator.beans.airport

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * As a plain class rather than a data class, equality is by identity and no copy or toString is
 * generated.
 */
@Keep
@Parcelize
class ThBarriersBean(
    var airId: Int = 0,
    var barName: String? = null,
    var coord: String? = null,
    var createTime: String? = null,
    var distance: String? = null,
    var elevation: String? = null,
    var id: Int = 0,
    var lat: String? = null,
    var latitude: String? = null,
    var lng: String? = null,
    var longitude: String? = null,
    var magneticAzimuth: String? = null,
    var remark: String? = null,
    var signLed: String? = null,
    var updateTime: String? = null
) : Parcelable
