/*
 * Converts a list of CzAirportInfo to and from JSON text with Moshi, using one list type and a
 * Moshi built with NullSafeAdapterFactory; both directions return null instead of throwing.
 */
package com.brilator.module.di.persistence.flight

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.NullSafeAdapterFactory

class CzAirportInfoConverter {

    private val listType = Types.newParameterizedType(List::class.java, CzAirportInfo::class.java)
    private val moshi: Moshi = Moshi.Builder().add(NullSafeAdapterFactory()).build()

    fun fromJson(value: String?): List<CzAirportInfo>? {
        // Null or blank text returns null without parsing, and any parse exception is printed and
        // also gives null.
        return if (value == null || value.isBlank()) null
        else try {
            moshi.adapter<List<CzAirportInfo>>(listType).fromJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(value: List<CzAirportInfo>?): String? {
        // An empty list is written as null rather than "[]", so reading it back gives null, not an
        // empty list.
        return if (value == null || value.isEmpty()) null
        else try {
            moshi.adapter<List<CzAirportInfo>>(listType).toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
