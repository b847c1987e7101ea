/*
 * Converts waypoint lists to and from JSON with Moshi, registering NullSafeAdapterFactory and
 * requesting a MutableList-parameterized adapter for FlightPlanPointList. Both directions return
 * null for null or empty input. Any exception is printed and not rethrown, so both directions also
 * return null on failure. An empty list is therefore written as null, not "[]".
 */
package com.brilator.module.di.persistence.flight

import json.NullSafeAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FlightPlanPointListConverter {

    // 将String字符串转List<FlightPlanPointList>对象
    fun fromJsonPointList(value: String?): List<FlightPlanPointList>? {
        return try {
            if (value != null && value.isNotEmpty()) {
                // A new Moshi instance and adapter are built on every call.
                Moshi.Builder()
                    .add(NullSafeAdapterFactory())
                    .build()
                    .adapter<List<FlightPlanPointList>>(
                        Types.newParameterizedType(
                            MutableList::class.java,
                            FlightPlanPointList::class.java
                        )
                    )
                    .fromJson(value)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 将List<FlightPlanPointList>对象转String字符串
    fun toJsonPointList(value: List<FlightPlanPointList>?): String? {
        return try {
            if (!value.isNullOrEmpty()) {
                return Moshi.Builder()
                    .add(NullSafeAdapterFactory())
                    .build()
                    .adapter<List<FlightPlanPointList>>(
                        Types.newParameterizedType(
                            MutableList::class.java,
                            FlightPlanPointList::class.java
                        )
                    )
                    .toJson(value)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
