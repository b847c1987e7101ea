/*
 * Maps a DroneModelInfo to and from a JSON string so Room can keep it in one column, using a newly
 * built Moshi with NullSafeAdapterFactory on every call. Malformed JSON or an encoding failure is
 * caught, its stack trace printed, and null returned instead of throwing.
 */
package com.vellerio.remotescanner.di.persistence.converters

import json.NullSafeAdapterFactory
import androidx.room.TypeConverter
import com.vellerio.remotescanner.di.persistence.drone.DroneModelInfo
import com.squareup.moshi.Moshi

class DroneModelInfoConverter {
    @TypeConverter
    fun fromJson(value: String?): DroneModelInfo? {
        try {
            if (value.isNullOrBlank()) return null
            return Moshi.Builder()
                .add(NullSafeAdapterFactory())
                .build()
                .adapter(DroneModelInfo::class.java)
                .fromJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @TypeConverter
    fun toJson(value: DroneModelInfo?): String? {
        try {
            // A null DroneModelInfo skips encoding and is stored as null.
            return value?.let {
                Moshi.Builder()
                    .addLast(NullSafeAdapterFactory())
                    .build()
                    .adapter(DroneModelInfo::class.java)
                    .toJson(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
