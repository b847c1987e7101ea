/*
 * Converts between a JSON string and a list of CzAirlineInfo with Moshi, building a new Moshi
 * instance with NullSafeAdapterFactory on each call. Both directions print and swallow any
 * exception, then return null.
 */
package com.brilator.module.di.persistence.flight

import json.NullSafeAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CzAirlineInfoConverter {

    fun fromJson(value: String?): List<CzAirlineInfo>? {
        var czAirlineInfos: List<CzAirlineInfo>? = null
        // Null, empty or whitespace-only input returns null without invoking Moshi.
        if (!value.isNullOrBlank()) {
            try {
                // The parameterized MutableList type gives Moshi the element type that generic
                // erasure would otherwise hide.
                czAirlineInfos = Moshi.Builder().add(NullSafeAdapterFactory()).build().adapter<List<CzAirlineInfo>>(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        CzAirlineInfo::class.java
                    )
                ).fromJson(value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return czAirlineInfos
    }

    fun toJson(value: List<CzAirlineInfo>?): String? {
        var json: String? = null
        // An empty list yields null rather than "[]", so converting an empty list and reading it
        // back gives null.
        if (value != null && value.isNotEmpty()) {
            try {
                json = Moshi.Builder().add(NullSafeAdapterFactory()).build().adapter<List<CzAirlineInfo>>(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        CzAirlineInfo::class.java
                    )
                ).toJson(value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return json
    }
}
