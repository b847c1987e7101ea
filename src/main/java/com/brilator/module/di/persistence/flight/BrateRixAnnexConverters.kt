/*
 * Converts a list of BrateRixAnnex records to and from a JSON string with Gson. Any exception in
 * either direction is swallowed and yields null, so callers cannot tell a failure from a null
 * input.
 */
package com.brilator.module.di.persistence.flight

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BrateRixAnnexConverters {
    fun restoreItems(listOfString: String?): List<BrateRixAnnex>? {
        return try {
            Gson().fromJson(
                listOfString,
                object : TypeToken<List<BrateRixAnnex>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    fun saveItems(items: List<BrateRixAnnex>?): String? {
        return try {
            Gson().toJson(items)
        } catch (e: Exception) {
            null
        }
    }
}
