/*
 * Holds a named point whose coordinates arrive as text, and maps it to a FlightPlanPointList.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CzPointInfo(
    var name: String? = null,
    var lat: String? = null,
    var lng: String? = null,
    var longitude: String? = null,
    var latitude: String? = null

) : Parcelable {
    /**
     * lat and lng are parsed to Double and become null when not numeric, e.g. "30.5a". latitude
     * and longitude pass through unparsed as text.
     */
    fun toFlightPlanPointList(): FlightPlanPointList {
        return FlightPlanPointList(
            name = this.name,
            lat = this.lat?.toDoubleOrNull(),
            lng = this.lng?.toDoubleOrNull(),
            latString = this.latitude,
            lngString = this.longitude,
        )
    }
}
