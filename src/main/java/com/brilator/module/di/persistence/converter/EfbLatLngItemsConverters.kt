/*
 * Room converters that keep a whole list of EfbLatLngPoint in one column as a Gson JSON array
 * string, returning null when parsing or serializing throws.
 */
package com.brilator.module.di.persistence.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garsarel.map.EfbLatLngPoint
import java.lang.reflect.Type

class EfbLatLngItemsConverters {

    @TypeConverter
    fun restoreItems(listOfString: String?): List<EfbLatLngPoint>? {
        return try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // EfbLatLngPoint objects rather than untyped maps.
            val listType: Type = object : TypeToken<List<EfbLatLngPoint>>() {}.type
            Gson().fromJson(listOfString, listType)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun saveItems(items: List<EfbLatLngPoint>?): String? {
        return try {
            Gson().toJson(items)
        } catch (e: Exception) {
            null
        }
    }

}
