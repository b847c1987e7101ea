/*
 * Converts between a JSON array string and a list of ThBarriersBean the same way as
 * ThAirspaceConverters: a new Moshi adapter on each call, and null for absent input or any caught
 * Exception.
 */
package com.brilator.beans.airport

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.NullSafeAdapterFactory

class ThBarriersBeanConverters {
    fun fromJsonBarriersBean(value: String?): List<ThBarriersBean>? {
        try {
            // Blank input such as "  " returns null before Moshi is built.
            if (value == null || value.isBlank()) return null
            val listAdapter = Moshi.Builder().add(NullSafeAdapterFactory())
                .build().adapter<List<ThBarriersBean>>(
                    Types.newParameterizedType(List::class.java, ThBarriersBean::class.java))
            return listAdapter.fromJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun toJsonBarriersBean(value: List<ThBarriersBean>?): String? {
        try {
            // An empty list gives null rather than "[]", so a round trip turns it into null.
            if (value.isNullOrEmpty()) return null
            val listAdapter = Moshi.Builder().add(NullSafeAdapterFactory())
                .build().adapter<List<ThBarriersBean>>(
                    Types.newParameterizedType(List::class.java, ThBarriersBean::class.java))
            return listAdapter.toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
