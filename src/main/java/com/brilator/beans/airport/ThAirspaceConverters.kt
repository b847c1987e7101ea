/*
 * Converts between a JSON array string and a list of ThAirspace, building a fresh Moshi adapter
 * with NullSafeAdapterFactory on each call; a caught Exception prints a stack trace and returns
 * null.
 */
package com.brilator.beans.airport

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.NullSafeAdapterFactory

class ThAirspaceConverters {
    fun fromJsonAirspace(value: String?): List<ThAirspace>? {
        try {
            // Null, empty or whitespace-only input returns null before any Moshi work.
            if (value == null || value.isBlank()) return null
            val listAdapter = Moshi.Builder().add(NullSafeAdapterFactory())
                .build().adapter<List<ThAirspace>>(
                    Types.newParameterizedType(List::class.java, ThAirspace::class.java))
            return listAdapter.fromJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun toJsonAirspace(value: List<ThAirspace>?): String? {
        try {
            // An empty list also gives null, not "[]", so reading the result back yields null
            // rather than an empty list.
            if (value.isNullOrEmpty()) return null
            val listAdapter = Moshi.Builder().add(NullSafeAdapterFactory())
                .build().adapter<List<ThAirspace>>(
                    Types.newParameterizedType(List::class.java, ThAirspace::class.java))
            return listAdapter.toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
