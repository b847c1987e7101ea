/*
 * Carries one runway's name, id, endpoints and outline with its airport, and can be passed between
 * Android components as a Parcelable.
 */
package com.brilator.module.di.persistence.runway

import android.os.Parcelable
import com.garsarel.map.EfbLatLngPoint
import kotlinx.parcelize.Parcelize

/**
 * All properties are mutable and defaulted, so a no-argument instance is possible; text fields
 * start empty rather than null.
 */
@Parcelize
data class RunwayItem(
        var airportType: Int = 0,
        var runwayName: String? = "",
        var runwayId: String? = "",
        var airportLatLng: EfbLatLngPoint? = null,
        var runwayStart: String? = "",
        var runwayStartLatLng: EfbLatLngPoint? = null,
        var runwayEnd: String? = "",
        var runwayEndLatLng: EfbLatLngPoint? = null,
        var latLngPoints: List<EfbLatLngPoint>? = null,
        var airportName: String? = "",
        var airportId: String? = ""
) : Parcelable
