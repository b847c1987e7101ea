/*
 * Room converters that store one EfbLatLngPoint as a Gson JSON string and parse it back, turning
 * any Gson exception into null.
 */
package com.brilator.module.di.persistence.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.garsarel.map.EfbLatLngPoint

class EfbLatLngConverters {

    @TypeConverter
    fun restoreItem(item: String?): EfbLatLngPoint? {
        return try {
            Gson().fromJson(item, EfbLatLngPoint::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun saveItem(item: EfbLatLngPoint?): String? {
        return try {
            // Gson writes a null point as the text null rather than returning a null string.
            Gson().toJson(item)
        } catch (e: Exception) {
            null
        }
    }

}
