/*
 * Converts lists of RulePathBean to and from JSON text with Moshi; each call builds a fresh Moshi
 * with NullSafeAdapterFactory and a java.util.List adapter, and no state is shared between calls.
 */
package com.brilator.beans.airport

import json.NullSafeAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RulePathBeanConverters {
    fun fromJsonAirspace(value: String?): List<RulePathBean?>? {
        try {
            return if (value.isNullOrBlank()) {
                null
            } else {
                Moshi.Builder()
                    .add(NullSafeAdapterFactory())
                    .build()
                    .adapter<List<RulePathBean?>>(
                        Types.newParameterizedType(
                            MutableList::class.java,
                            RulePathBean::class.java
                        )
                    )
                    .fromJson(value)
                        as List<RulePathBean?>?
            }
        } catch (e: Exception) {
            // Malformed JSON is reported only by printing the stack trace, so callers get the same
            // null as for blank input and cannot tell the two apart.
            e.printStackTrace()
            return null
        }
    }

    fun toJsonAirspace(value: List<RulePathBean?>?): String? {
        try {
            // An empty list is written as null rather than "[]", so reading it back gives null,
            // not an empty list.
            return if (value.isNullOrEmpty()) {
                null
            } else {
                Moshi.Builder()
                    .add(NullSafeAdapterFactory())
                    .build()
                    .adapter<List<RulePathBean?>>(
                        Types.newParameterizedType(
                            MutableList::class.java,
                            RulePathBean::class.java
                        )
                    )
                    .toJson(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
