/*
 * Imports placemarks as map items from a producer coroutine and sends one progress string per
 * placemark. Stored items whose flyElementId starts with "KML-" and matches a placemark's plotId
 * are flagged deleted and hidden, not removed. Each converted placemark is collected for
 * insertion, and after the loop updates are applied before inserts.
 */
package com.brilator.module.ui.flight.kml

import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.brilator.app.BaseApplication
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.mapping.MapItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import java.util.Date

internal fun CoroutineScope.insertAllPoint(
    items: List<CustomDocument.CustomPlacemark>,
    nowDate: Date
): ReceiveChannel<String> = produce {
    try {
        val mapItemDao = AppDatabase.getInstance(BaseApplication.getAppContext()).mapItemDao()
        val oldPoints = mapItemDao.getItemsByFilter("1", "1")
            .filter { it.flyElementId?.startsWith("KML-") == true }
        // If two stored items share an id, associateBy keeps the last one.
        val oldPointMap = oldPoints.associateBy { it.flyElementId }

        val toInsertPoints = mutableListOf<MapItem>()
        val toUpdatePoints = mutableListOf<MapItem>()

        val size = items.size
        items.forEachIndexed { index, placeMark ->
            val plotId = placeMark.plotId
            // The matched row stays in the table and is only flagged: deleted, hidden and not to
            // be uploaded.
            oldPointMap[plotId]?.let {
                it.delete = true
                it.visible = false
                it.upload = false
                toUpdatePoints.add(it)
            }
            // Placemarks that toMapItem cannot convert are skipped, but their progress is still
            // reported.
            placeMark.toMapItem(nowDate)?.let { item -> toInsertPoints.add(item) }
            val finishProgress = "(${index + 1}/$size)[点-${placeMark.name?.ellipsize(6)}]"
            // This send does not suspend, and any message that cannot be delivered at once is
            // dropped.
            trySend(finishProgress)
        }

        if (toUpdatePoints.isNotEmpty())
            mapItemDao.updateItems(toUpdatePoints)

        if (toInsertPoints.isNotEmpty())
            mapItemDao.insertItems(toInsertPoints)

        close()
    } catch (e: Exception) {
        e.printStackTrace()
        close(e)
    }
    awaitClose { }
}
