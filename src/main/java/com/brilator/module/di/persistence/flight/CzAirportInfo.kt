package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param id                    id
 * @param name                  name
 * @param lng                   lng
 * @param lat                   lat
 * @param longitude             longitude
 * @param latitude              latitude
 * @param remark                remark
 * @param code                  code
 */
@Parcelize
data class CzAirportInfo(
        var id: String? = null,
        var name: String? = null,
        var lng: String? = null,
        var lat: String? = null,
        var longitude: String? = null,
        var latitude: String? = null,
        var type: Int? = null,
        var remark: String? = null,
        var usageType: Int? = null,
        var portType: String? = null,
        var code: String? = null,
        var airportGroup: Int? = null,
        var planId: String? = null
) : Parcelable {

    fun toFlightPlanAirport(): FlightPlanAirport {
        // Position is "lat lng" with one space, e.g. lat "31.1" and lng "121.8" give "31.1 121.8";
        // it is null if either is missing.
        val position = if (lat == null || lng == null) null else "$lat $lng"
        // A null type stays null rather than becoming the text "null".
        val type = type?.toString()
        return FlightPlanAirport(name, position, type, latitude, longitude)
    }
}
