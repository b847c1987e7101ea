/*
 * Imports KML placemarks, already grouped by geometry type, into map storage, then passes the
 * results to afterInsertAll on the main thread. For each plotMap key it runs the matching insert
 * routine and collects the flow it produces, so one geometry type finishes before the next starts.
 * Lines and regions whose ids start with "KML-", plus every point placemark in the document, are
 * gathered first and given to the line and polygon routines. The gap flag is shared between the
 * line collector and afterInsertAll.
 */
package com.brilator.module.ui.flight.kml

import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.data.CustomDocumentItem
import com.brilator.app.BaseApplication
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.common.ProgressHelper
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.ui.meltano.MapLayerInstance
import app.mapsearch.MapSearch
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * plotMap keys other than "Point", "LineString" and "Polygon" are skipped without error.
 */
suspend fun KmlImportInstance.insertAllItems(
    documentItem: CustomDocumentItem, plotMap: Map<String, MutableList<CustomDocument.CustomPlacemark>>
) {
    try {
        // Gathers the "Point" placemarks of all documents; a null document list or placemark list
        // adds nothing, so documents holding 3 and 0 points give 3 entries.
        var kmlWaypointList =
            documentItem.documents?.flatMap { document -> document.placemarkList?.filter { it.placemarkType == "Point" } ?: mutableListOf() }
                ?.toMutableList() ?: mutableListOf()
        // If the fragment reference is null or cleared, nothing is inserted.
        val flightRouteFragment = fragmentRef?.get() ?: return
        val mapLayer = MapLayerInstance.getOrCreate(flightRouteFragment)
        val time = Date()
        val airLineList = DBUtil.loadLineFromDB("1", false) ?: listOf()
        // associateBy keeps the last item for a repeated id.
        val airLineFilterItems =
            airLineList.filter { it.id.startsWith("KML-") }
                .associateBy { it.id }

        val areaList = MapSearch.queryRegions("1", "0") ?: listOf()
        val areaFilterItems =
            areaList.filter { it.id.startsWith("KML-") }
                .associateBy { it.id }


        // Starts false; it is handed to the line collector and then read by afterInsertAll.
        val gap = Ref.BooleanRef()
        // Types run in plotMap's own iteration order.
        for (customOverwritePlacemark in plotMap) {
            val value = customOverwritePlacemark.value
            when (customOverwritePlacemark.key) {
                "Point" -> {
                    // The layer is paused before points are inserted and is not resumed in this
                    // function.
                    mapLayer.pauseLayer(true)
                    // coroutineScope returns only after the child work started by insertAllPoint
                    // has finished.
                    coroutineScope { insertAllPoint(
                        value,
                        time
                    )
                        .consumeAsFlow().collect(TipsCollectorOne) }

                }

                "LineString" -> {
                    coroutineScope { insertAllLine(
                        value, airLineFilterItems,
                        kmlWaypointList,
                        time, areaFilterItems
                    )
                        .consumeAsFlow().collect(PolygonFlagCollector(gap)) }
                }

                "Polygon" -> {
                    // channelFlow is cold, so insertAllPolygon1 runs only when collect starts, and
                    // collect suspends until it finishes.
                    channelFlow { insertAllPolygon1(
                        value, areaFilterItems,
                        kmlWaypointList,
                        time
                    ) }
                        .collect(TipsCollectorOne)
                }
            }

        }
        val newAreaList = mutableListOf<MapItem>()
        // Stored items are reloaded only after polygons were inserted; otherwise afterInsertAll
        // gets an empty list.
        if (plotMap.containsKey("Polygon")) {
            val itemDao = AppDatabase
                .getInstance(BaseApplication.getInstance())
                .mapItemDao()
            newAreaList.addAll(
                itemDao.getItemsByFilter(
                    "1",
                    "1"
                )
            )
        }
        // Prefer the first document holding non-point placemarks, otherwise one holding points
        val document: CustomDocument? =
            documentItem.documents?.firstOrNull { it.placemarkList?.any { it.placemarkType != "Point" } == true }
                ?: documentItem.documents?.firstOrNull { it.placemarkList?.any { it.placemarkType == "Point" } == true }
        withContext(Dispatchers.Main) {
            afterInsertAll(
                plotMap,
                flightRouteFragment,
                gap,
                mapLayer,
                newAreaList,
                document
            )
        }
    } catch (e: Exception) {
        // On an exception the dialog is dismissed and the completion message below is not shown.
        e.printStackTrace()
        withContext(Dispatchers.Main) { ProgressHelper.dismissProgress() }
        return
    }
    // Skipped after a caught exception and by the early return when the fragment is gone.
    // The completion text stays up for 500 ms before the dialog is dismissed.
    withContext(Dispatchers.Main) {
        delay(500)
        // Sets the progress to 1 and shows the completion text.
        ProgressHelper.updateProgress(1, "导入成功")
        delay(500)
        ProgressHelper.dismissProgress()
    }
}
