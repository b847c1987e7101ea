/*
 * Parcelable data holder for one map element point, keeping latitude and longitude both as doubles
 * and as strings, plus altitude, display and sort fields.
 */
package com.brilator.module.ui.plot.fragment.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ElementPoint(
    var obstacleAlt: Int = 0,
    var lng: Double = 0.0,
    var alt: String = "",
    var icon: String = "",
    var lngString: String = "",
    var remark: String = "",
    var pic: String = "",
    var sort: Int = 0,
    var type: Int = 0,
    var latString: String = "",
    var pointAlt: Double = 0.0,
    var txt: String = "",
    var name: String = "",
    var lat: Double = 0.0
) : Parcelable
