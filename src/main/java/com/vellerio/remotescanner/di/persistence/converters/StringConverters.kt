/*
 * Persists a list of strings as a Gson JSON array string for Room and restores it. Empty lists are
 * saved as null and blank text restores as null, and any exception is swallowed and null returned
 * without logging.
 */
package com.vellerio.remotescanner.di.persistence.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringConverters {
    @TypeConverter
    fun restoreList(listOfString: String?): MutableList<String>? {
        return try {
            listOfString?.let {
                if (it.isNullOrBlank()) null
                else Gson().fromJson(listOfString, object : TypeToken<MutableList<String?>?>() {}.type)
            }
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun saveList(listOfString: MutableList<String?>?): String? {
        return try {
            listOfString?.let { if (it.isEmpty()) null else Gson().toJson(listOfString) }
        } catch (e: Exception) {
            null
        }
    }
}
