/*
 * Converts CzPilotInfo lists to and from JSON array text with Moshi. Null or blank text, null or
 * empty lists, and any parse or write error all return null, so null stands for "no list".
 */
package com.brilator.module.di.persistence.flight

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.NullSafeAdapterFactory

class CzPilotInfoConverter {

    fun fromJson(value: String?): List<CzPilotInfo>? {
        return when {
            value.isNullOrBlank() -> null
            else -> try {
                // A new Moshi instance is built on every call, with NullSafeAdapterFactory added
                // ahead of Moshi's built-in adapters.
                val moshi = Moshi.Builder().add(NullSafeAdapterFactory()).build()
                val type = Types.newParameterizedType(
                    MutableList::class.java,
                    CzPilotInfo::class.java
                )
                val adapter = moshi.adapter<List<CzPilotInfo>>(type)
                adapter.fromJson(value)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun toJson(value: List<CzPilotInfo>?): String? {
        return when {
            // An empty list gives null rather than "[]", so an empty list read back after saving
            // comes out as null.
            value.isNullOrEmpty() -> null
            else -> try {
                val moshi = Moshi.Builder().add(NullSafeAdapterFactory()).build()
                val type = Types.newParameterizedType(
                    MutableList::class.java,
                    CzPilotInfo::class.java
                )
                val adapter = moshi.adapter<List<CzPilotInfo>>(type)
                adapter.toJson(value)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
