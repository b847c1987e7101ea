/*
 * Turns a mutable list of UasItem into a JSON array string for a Room column and back, through
 * Moshi with NullSafeAdapterFactory and an explicit parameterized list type. Null, blank or empty
 * inputs map to null in both directions, so an empty list does not survive a round trip.
 * Exceptions are printed and converted into null.
 */
package com.vellerio.remotescanner.di.persistence.converters

import json.NullSafeAdapterFactory
import androidx.room.TypeConverter
import com.vellerio.remotescanner.di.persistence.drone.UasItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UasItemConverter {
    @TypeConverter
    fun fromJson(value: String?): MutableList<UasItem>? {
        try {
            if (value.isNullOrBlank()) return null
            return Moshi.Builder()
                .addLast(NullSafeAdapterFactory())
                .build()
                .adapter<MutableList<UasItem>>(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        UasItem::class.java
                    )
                )
                .fromJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @TypeConverter
    fun toJson(value: MutableList<UasItem>?): String? {
        try {
            // An empty list is stored as null rather than as "[]".
            if (value.isNullOrEmpty()) return null

            return Moshi.Builder()
                .addLast(NullSafeAdapterFactory())
                .build()
                .adapter<MutableList<UasItem>>(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        UasItem::class.java
                    )
                )
                .toJson(value)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
