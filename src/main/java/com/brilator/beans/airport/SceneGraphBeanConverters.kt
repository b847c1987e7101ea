/*
 * Writes lists of SceneGraphBean as JSON text and parses them back with Moshi, in the same way as
 * the RulePathBean converters; each call builds a new Moshi with NullSafeAdapterFactory and shares
 * nothing.
 */
package com.brilator.beans.airport

import json.NullSafeAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SceneGraphBeanConverters {
    fun fromJsonAirspace(value: String?): List<SceneGraphBean?>? {
        try {
            return if (value.isNullOrBlank()) {
                null
            } else {
                Moshi.Builder()
                    .add(NullSafeAdapterFactory())
                    .build()
                    .adapter<List<SceneGraphBean?>>(Types.newParameterizedType(MutableList::class.java, SceneGraphBean::class.java))
                    .fromJson(value) as List<SceneGraphBean?>?
            }
        } catch (e: Exception) {
            // A parse or serialization error is printed and swallowed, so null here can mean bad
            // JSON as well as blank input.
            e.printStackTrace()
            return null
        }
    }

    fun toJsonAirspace(value: List<SceneGraphBean?>?): String? {
        try {
            // Empty lists are written as null, not "[]".
            return if (value.isNullOrEmpty()) {
                null
            } else {
                Moshi.Builder()
                    .add(NullSafeAdapterFactory())
                    .build()
                    .adapter<List<SceneGraphBean?>>(Types.newParameterizedType(MutableList::class.java, SceneGraphBean::class.java))
                    .toJson(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
