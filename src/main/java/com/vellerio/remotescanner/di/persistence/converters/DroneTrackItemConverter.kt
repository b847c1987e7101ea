/*
 * Stores a list of DroneTrackPoint as one JSON array string in Room and reads it back, using Moshi
 * with NullSafeAdapterFactory and a parameterized list type. Null or blank text and null or empty
 * lists all map to null, so an empty list written here reads back as null rather than as an empty
 * list. Parsing and encoding errors are printed and turned into null.
 */
package com.vellerio.remotescanner.di.persistence.converters

import json.NullSafeAdapterFactory
import androidx.room.TypeConverter
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DroneTrackItemConverter {
    @TypeConverter
    fun fromJson(value: String?): List<DroneTrackPoint>? {
        try {
            if (value.isNullOrBlank()) return null
            return Moshi.Builder()
                .addLast(NullSafeAdapterFactory())
                .build()
                .adapter<List<DroneTrackPoint>>(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        DroneTrackPoint::class.java
                    )
                )
                .fromJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @TypeConverter
    fun toJson(value: List<DroneTrackPoint>?): String? {
        try {
            if (value.isNullOrEmpty()) return null

            return Moshi.Builder()
                .addLast(NullSafeAdapterFactory())
                .build()
                .adapter<List<DroneTrackPoint>>(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        DroneTrackPoint::class.java
                    )
                )
                .toJson(value)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
