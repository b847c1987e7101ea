/*
 * Turns runway item lists into Gson JSON text and back, returning null instead of throwing.
 */
package com.brilator.module.di.persistence.runway

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RunwayItemConverters {
    fun saveItems(items: List<RunwayItem>?): String? {
        try {
            return Gson().toJson(items)
        } catch (e: Exception) {
        }
        return null
    }

    fun restoreItems(listOfString: String?): List<RunwayItem>? {
        var d: List<RunwayItem>? = null
        try {
            // The anonymous TypeToken keeps the element type, so Gson builds RunwayItem objects
            // rather than untyped maps.
            d = Gson().fromJson(listOfString, object : TypeToken<List<RunwayItem>?>() {}.type)
        } catch (e: Exception) {
        }
        return d
    }

}
