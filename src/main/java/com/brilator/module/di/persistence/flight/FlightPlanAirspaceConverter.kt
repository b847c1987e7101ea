/*
 * Room type converters that store a list of airspace entries as one JSON text column with Moshi
 * and NullSafeAdapterFactory, and read it back. Both directions build a new Moshi adapter on each
 * call, print any exception's stack trace and return null instead.
 */
package com.brilator.module.di.persistence.flight

import json.NullSafeAdapterFactory
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FlightPlanAirspaceConverter {

    @TypeConverter
    fun fromJsonAirspace(value: String?): List<FlightPlanAirspace>? {
        return try {
            if (value != null) {
                // Null, empty or whitespace-only text, such as "  ", gives null rather than an
                // empty list.
                if (!value.isBlank()) {
                    val moshi = Moshi.Builder().add(NullSafeAdapterFactory()).build()
                    // The parameterized type keeps the element class, which Moshi needs to build a
                    // List adapter despite type erasure.
                    val type = Types.newParameterizedType(List::class.java, FlightPlanAirspace::class.java)
                    val adapter: JsonAdapter<List<FlightPlanAirspace>> = moshi.adapter(type)
                    return adapter.fromJson(value)
                }
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun toJsonAirspace(value: List<FlightPlanAirspace>?): String? {
        return try {
            // An empty list is stored as null, not "[]", so reading it back gives null rather than
            // an empty list.
            if (!value.isNullOrEmpty()) {
                val moshi = Moshi.Builder().add(NullSafeAdapterFactory()).build()
                val type = Types.newParameterizedType(List::class.java, FlightPlanAirspace::class.java)
                val adapter: JsonAdapter<List<FlightPlanAirspace>> = moshi.adapter(type)
                return adapter.toJson(value)
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
