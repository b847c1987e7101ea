/*
 * Converts CzPlanType lists to and from JSON array text with Moshi. Null, blank or invalid text
 * and null or empty lists map to null, and errors are printed rather than thrown.
 */
package com.brilator.module.di.persistence.flight

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.NullSafeAdapterFactory

class CzPlanTypeConverter {

    fun fromJson(value: String?): List<CzPlanType>? {
        return when {
            value.isNullOrBlank() -> null
            else -> try {
                val moshi = Moshi.Builder().add(NullSafeAdapterFactory()).build()
                // MutableList and List both erase to java.util.List, so this type matches the
                // List<CzPlanType> adapter requested below.
                val type = Types.newParameterizedType(
                    MutableList::class.java,
                    CzPlanType::class.java
                )
                val adapter = moshi.adapter<List<CzPlanType>>(type)
                adapter.fromJson(value)
            } catch (e: Exception) {
                // Malformed text, such as a JSON object where an array is expected, ends up here
                // and yields null.
                e.printStackTrace()
                null
            }
        }
    }

    fun toJson(value: List<CzPlanType>?): String? {
        return when {
            value.isNullOrEmpty() -> null
            else -> try {
                val moshi = Moshi.Builder().add(NullSafeAdapterFactory()).build()
                val type = Types.newParameterizedType(
                    MutableList::class.java,
                    CzPlanType::class.java
                )
                val adapter = moshi.adapter<List<CzPlanType>>(type)
                adapter.toJson(value)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
