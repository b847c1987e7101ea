/*
 * Serializes OperatorInfo to JSON for a Room column and parses it back with Moshi and
 * NullSafeAdapterFactory, creating the Moshi instance anew on each call. Failures are caught,
 * printed and reported as null, so callers see null for both missing and unreadable data.
 */
package com.vellerio.remotescanner.di.persistence.converters

import json.NullSafeAdapterFactory
import androidx.room.TypeConverter
import com.vellerio.remotescanner.di.persistence.drone.OperatorInfo
import com.squareup.moshi.Moshi

class OperatorInfoConverter {
    @TypeConverter
    fun fromJson(value: String?): OperatorInfo? {
        try {
            if (value.isNullOrBlank()) return null
            return Moshi.Builder()
                .add(NullSafeAdapterFactory())
                .build()
                .adapter(OperatorInfo::class.java)
                .fromJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @TypeConverter
    fun toJson(value: OperatorInfo?): String? {
        try {
            // Null stays null; only a present OperatorInfo is encoded.
            return value?.let {
                Moshi.Builder()
                    .addLast(NullSafeAdapterFactory())
                    .build()
                    .adapter(OperatorInfo::class.java)
                    .toJson(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
