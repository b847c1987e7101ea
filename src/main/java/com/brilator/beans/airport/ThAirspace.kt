/*
 * Holds one airspace record as a mutable Parcelable data class that can be passed between Android
 * components.
 */
package com.brilator.beans.airport

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a no-argument instance can be built and filled in later.
 */
@Keep
@Parcelize
data class ThAirspace(
    var airportId: Int = 0,
    var createBy: Int = 0,
    var createTime: String? = null,
    var horizontal: List<Horizontal>? = null,
    var horizontalType: Int = 0,
    var id: Int = 0,
    var name: String? = null,
    var radius: String? = null,
    var remark: String? = null,
    var spaceType: String? = null,
    var updateBy: Int = 0,
    var updateTime: String? = null,
    var verticalRange: String? = null
) : Parcelable
