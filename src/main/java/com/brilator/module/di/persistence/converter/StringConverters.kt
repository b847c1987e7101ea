/*
 * Room converters that store a list of strings in one column as a Gson JSON array and read it
 * back.
 */
package com.brilator.module.di.persistence.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StringConverters {

    @TypeConverter
    fun restoreList(listOfString: String?): List<String>? {
        // Null or whitespace-only text reads back as null, and saveList writes null for an empty
        // list, so an empty list saved here comes back as null, not as an empty list.
        return if (listOfString == null || listOfString.isBlank()) {
            null
        } else {
            try {
                // The TypeToken keeps the List<String> element type for Gson.
                val listType: Type = object : TypeToken<List<String>>() {}.type
                Gson().fromJson(listOfString, listType)
            } catch (e: Exception) {
                null
            }
        }
    }

    @TypeConverter
    fun saveList(listOfString: List<String>?): String? {
        return try {
            if (listOfString.isNullOrEmpty()) {
                null
            } else {
                Gson().toJson(listOfString)
            }
        } catch (e: Exception) {
            null
        }
    }

}
