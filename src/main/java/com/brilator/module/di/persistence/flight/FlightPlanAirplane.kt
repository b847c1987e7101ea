/*
 * Holds one aircraft entry of a flight plan as nullable strings; Parcelize generates its
 * Parcelable implementation.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlightPlanAirplane(
  var type: String? = null,
  var number: String? = null,
  var beidouCode: String? = null,
  var addressCode: String? = null,
  var device: String? = null
) : Parcelable
