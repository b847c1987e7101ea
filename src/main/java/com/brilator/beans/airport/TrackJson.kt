/*
 * Holds one airport's type, name, ID, position and runway list as a parcelable data class whose
 * fields are all nullable with defaults.
 */
package com.brilator.beans.airport

import android.os.Parcelable
import androidx.annotation.Keep
import com.garsarel.map.EfbLatLngPoint
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TrackJson(
    // 机场类型
    var airportType: Long? = 0L,
    var airportName: String? = "",
    // 机场ID
    var airportId:String?="",
    var airportLatLng: EfbLatLngPoint?=null,
    var runwayList: List<RunwayItemCes>?=null

):Parcelable
