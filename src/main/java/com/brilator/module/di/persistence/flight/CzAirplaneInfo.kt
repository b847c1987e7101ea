/*
 * Holds one airplane's descriptive fields, all mutable and nullable with null defaults, so it can
 * pass between Android components as a Parcelable. toFlightPlanAirplane maps a subset of these
 * fields into a FlightPlanAirplane.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the primary constructor properties, so adding or
 * reordering them changes what is parceled.
 */
@Parcelize
data class CzAirplaneInfo(var id: String? = null,
                          var type: String? = null,
                          var number: String? = null,
                          var callSign: String? = null,
                          var device: String? = null,
                          var deviceCode: String? = null,
                          var aircraftType: String? = null,
                          var aircraftTypeCode: String? = null,
                          var aircraftTypeName: String? = null,
                          var sorties: Int? = null,
                          var flightNum: String? = null,
                          var identityType: Int? = null,
                          var planId: String? = null,
                          var squawkCode: String? = null,
                          var companyModelNumId: String? = null
) : Parcelable {
    /**
     * Only type, number, deviceCode and device are copied; id, callSign, sorties, planId,
     * squawkCode and the other fields are dropped.
     */
    fun toFlightPlanAirplane(): FlightPlanAirplane {
        // the fourth parameter keeps its default value
        return FlightPlanAirplane(this.type, this.number, this.deviceCode, device = this.device)
    }
}
