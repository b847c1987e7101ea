/*
 * Gson deserializer that reads a JSON array of wrapper objects and turns each one's "data" member
 * into a FlightPlan. It parses with its own lenient Gson instead of the context it is given, and
 * on the first failure it stops and returns the plans collected so far.
 */
package com.brilator.module.ui.flightplan

import com.brilator.module.di.persistence.flight.FlightPlan
import com.brilator.utils.AppLog
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.Strictness
import java.lang.reflect.Type

class BrateRixDeserializer : JsonDeserializer<List<FlightPlan>> {

    override fun deserialize(
        element: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): List<FlightPlan>? {
        val flightPlans = mutableListOf<FlightPlan>()
        // Any error is caught and printed, so the method returns a partial or empty list instead
        // of throwing. Errors include a non-array element, an item without "data", or a null parse
        // result that fails the !! check.
        try {
            val gson = GsonBuilder()
                .setStrictness(Strictness.LENIENT)
                .create()
            element.asJsonArray.forEach { jsonTree ->
                val jsonElement = jsonTree.asJsonObject.get("data")
                // Each item is shaped like {"data": {...}}, so the inner object is written back to
                // text and parsed again.
                val brateRixData = gson.fromJson(jsonElement.toString(), FlightPlan::class.java)
                AppLog.errorTagged("BrateRixPresenter", "jsonData:$jsonElement")
                AppLog.errorTagged("BrateRixPresenter", "brateRixData:$brateRixData")
                flightPlans.add(brateRixData!!)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return flightPlans
    }
}
