/*
 * Turns a JSON array text into a list of CzAirspaceInfo and back, using a Moshi instance built
 * anew on each call with NullSafeAdapterFactory added. Any exception is printed and turned into a
 * null result.
 */
package com.brilator.module.di.persistence.flight

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.NullSafeAdapterFactory

class CzAirspaceInfoConverter {
    fun fromJson(value: String?): List<CzAirspaceInfo>? {
        if (value.isNullOrBlank()) return null
        return try {
            Moshi.Builder()
                .add(NullSafeAdapterFactory())
                .build()
                .adapter<List<CzAirspaceInfo>>(Types.newParameterizedType(List::class.java, CzAirspaceInfo::class.java))
                .fromJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(value: List<CzAirspaceInfo>?): String? {
        // An empty list is stored as null, so fromJson later gives null rather than an empty list.
        if (value.isNullOrEmpty()) return null
        return try {
            Moshi.Builder()
                .add(NullSafeAdapterFactory())
                .build()
                .adapter<List<CzAirspaceInfo>>(Types.newParameterizedType(List::class.java, CzAirspaceInfo::class.java))
                .toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
