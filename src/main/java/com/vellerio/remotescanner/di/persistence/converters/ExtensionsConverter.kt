/*
 * Converts Extensions to and from a JSON string so Room can persist it as a column, building a
 * Moshi instance with NullSafeAdapterFactory for each conversion. Any exception during parsing or
 * writing is printed, and the method returns null.
 */
package com.vellerio.remotescanner.di.persistence.converters

import json.NullSafeAdapterFactory
import androidx.room.TypeConverter
import com.vellerio.remotescanner.di.persistence.drone.Extensions
import com.squareup.moshi.Moshi

class ExtensionsConverter {
    @TypeConverter
    fun fromJson(value: String?): Extensions? {
        try {
            // Blank or null input returns null before any Moshi work is done.
            if (value.isNullOrBlank()) return null
            return Moshi.Builder()
                .add(NullSafeAdapterFactory())
                .build()
                .adapter(Extensions::class.java)
                .fromJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @TypeConverter
    fun toJson(value: Extensions?): String? {
        try {
            return value?.let {
                Moshi.Builder()
                    .addLast(NullSafeAdapterFactory())
                    .build()
                    .adapter(Extensions::class.java)
                    .toJson(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
