/*
 * Searches map data for the typed text on the IO dispatcher and emits the whole result as one
 * list. An itemType of 1 selects path-planning search, and any other value selects the airport
 * search. Each result is converted to a LinePoint carrying the requesting item's itemType.
 */
package com.brilator.module.ui.routeplan

import app.mapsearch.MapSearch
import com.brilator.entities.LinePoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RoutePlanRepository {
    private val TAG = "RoutePlanRepository"

    /**
     * The flow is cold, so the search runs again each time it is collected.
     */
    fun searchItems(item: LinePoint, text: String): Flow<List<LinePoint>> = flow { emit(asyncSearchItems(item, text)) }

    private suspend fun asyncSearchItems(item: LinePoint, searchTxt: String): List<LinePoint> {
        return withContext(Dispatchers.IO) {
            (if (item.itemType == 1) MapSearch.getInstance().searchPathPlanning(searchTxt) else MapSearch.getInstance().searchPathAdHpAndAirports(searchTxt)).map { e -> e.toLinePoint().apply { itemType = item.itemType } }.toMutableList()
        }
    }
}
