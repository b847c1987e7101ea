/*
 * Parcelable runway record: name, id and the start and end labels default to empty strings, while
 * the EfbLatLngPoint fields, descriptions and point list default to null.
 */
package com.brilator.beans.airport

import android.os.Parcelable
import com.garsarel.map.EfbLatLngPoint
import kotlinx.parcelize.Parcelize

@Parcelize
data class RunwayItemCes(
    var runwayName: String? = "",
    var runwayId: String? = "",
    var runwayStart: String? = "",
    var runwayStartLat: EfbLatLngPoint? = null,
    var runwayEnd: String? = "",
    var runwayEndLat: EfbLatLngPoint? = null,
    var runwayEndDesc: String? = null,
    var runwayStartDesc: String? = null,
    var latLngPoints: MutableList<EfbLatLngPoint>? = null,
) : Parcelable
