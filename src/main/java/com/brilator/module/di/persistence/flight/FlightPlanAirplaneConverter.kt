/*
 * Converts FlightPlanAirplane lists to and from JSON text with Moshi. Each call builds its own
 * Moshi instance and list type, so calls share no state and need no order.
 */
package com.brilator.module.di.persistence.flight

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import json.NullSafeAdapterFactory

class FlightPlanAirplaneConverter {
  /**
   * Null or blank text gives null, and so does any parse exception, which is only printed; "[]"
   * gives an empty list.
   */
  fun fromJsonAirspace(value: String?): List<FlightPlanAirplane?>? {
    try {
      if (value.isNullOrBlank()) {
        return null
      }

      val mMoshi = Moshi.Builder()
        .add(NullSafeAdapterFactory())
        .build()

      val type: Type = Types.newParameterizedType(List::class.java, FlightPlanAirplane::class.java)

      return mMoshi.adapter<List<FlightPlanAirplane>>(type)
        .fromJson(value)
    } catch (e: Exception) {
      e.printStackTrace()
    }

    return null
  }

  fun toJsonAirspace(value: List<FlightPlanAirplane>?): String? {
    try {
      // Null and empty lists both give null, so an empty list read back through fromJsonAirspace
      // becomes null, not an empty list.
      if (value.isNullOrEmpty()) {
        return null
      }
      val mMoshi = Moshi.Builder()
        .add(NullSafeAdapterFactory())
        .build()

      val type: Type = Types.newParameterizedType(List::class.java, FlightPlanAirplane::class.java)

      return mMoshi.adapter<List<FlightPlanAirplane>>(type)
        .toJson(value)
    } catch (e: Exception) {
      e.printStackTrace()
    }

    return null
  }
}
