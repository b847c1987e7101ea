/*
 * Parcelable model of one flight-plan airspace entry: rangeType is the only required field, every
 * other field defaults to null, and pointList nests FlightPlanPointList values.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields are var, so entries can be edited in place; FlightPlanAirspaceConverter stores lists
 * of them as JSON.
 */
@Parcelize
data class FlightPlanAirspace(
    var id: String? = null,
    var name: String? = null,
    var note: String? = null,
    var rangeType: String,
    var circlePointName: String? = null,
    var circlePointLatlon: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var alt: Double? = null,
    var latString: String? = null,
    var lngString: String? = null,
    var radius: String? = null,
    var width: String? = null,
    var shape: String? = null,
    var pointList: List<FlightPlanPointList>? = null
) : Parcelable
