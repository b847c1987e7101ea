/*
 * Room type converters that store a MapPoint list as one JSON text column and rebuild it with
 * Gson. Each call makes its own Gson, and any exception is printed and returned as null instead of
 * being thrown.
 */
package com.brilator.module.di.persistence.mapping

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapDaoConverters {
    @TypeConverter
    fun jsonToList(json: String?): List<MapPoint>? {
        var data: List<MapPoint>? = null
        try {
            // The anonymous TypeToken keeps the element type, so Gson builds MapPoint objects
            // rather than generic maps.
            val type = object : TypeToken<List<MapPoint>>() {}.type
            val gson = Gson()
            data = gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    @TypeConverter
    fun listToJson(list: List<MapPoint?>?): String? {
        var data: String? = null
        try {
            val gson = Gson()
            data = gson.toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }
}
