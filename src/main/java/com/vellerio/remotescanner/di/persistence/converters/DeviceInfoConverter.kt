/*
 * Lets Room keep a DeviceInfo in a single JSON text column, decoding and encoding it with Moshi
 * plus NullSafeAdapterFactory. Each call builds a fresh Moshi instance, and both directions catch
 * any exception, print its stack trace and fall back to null.
 */
package com.vellerio.remotescanner.di.persistence.converters

import json.NullSafeAdapterFactory
import androidx.room.TypeConverter
import com.vellerio.remotescanner.di.persistence.drone.DeviceInfo
import com.squareup.moshi.Moshi

class DeviceInfoConverter {
    @TypeConverter
    fun fromJson(value: String?): DeviceInfo? {
        try {
            // Null, empty or whitespace-only text such as "  " yields null without invoking Moshi.
            if (value.isNullOrBlank()) return null
            return Moshi.Builder()
                .add(NullSafeAdapterFactory())
                .build()
                .adapter(DeviceInfo::class.java)
                .fromJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @TypeConverter
    fun toJson(value: DeviceInfo?): String? {
        try {
            return value?.let {
                Moshi.Builder()
                    .addLast(NullSafeAdapterFactory())
                    .build()
                    .adapter(DeviceInfo::class.java)
                    .toJson(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
