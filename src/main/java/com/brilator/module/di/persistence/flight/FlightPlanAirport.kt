/*
 * Holds one airport entry of a flight plan as nullable strings; Parcelize generates the Parcelable
 * code.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlightPlanAirport(
  var name: String? = null,
  var latlon: String? = null,
  var type: String? = null,
  var latString: String? = null,
  var lngString: String? = null
) : Parcelable
