package com.brilator.module.di.persistence.flight

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BrateRixReportConverters {

    /**
     * Malformed JSON returns null instead of throwing.
     */
    fun restoreItems(listOfString: String?): List<BrateRixReport>? {
        return try {
            // The TypeToken subclass keeps the generic element type, so items come back as
            // BrateRixReport.
            Gson().fromJson(
                listOfString,
                object : TypeToken<List<BrateRixReport>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    fun saveItems(items: List<BrateRixReport>?): String? {
        return try {
            Gson().toJson(items)
        } catch (e: Exception) {
            null
        }
    }
}
