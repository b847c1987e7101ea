/*
 * Saves parsed placemarks as lines or regions in a single producer coroutine and reports progress
 * on the returned channel. Each placemark is classified by a circle test. Any line or region
 * already stored under the same plotId is queued for deletion together with its points. The new
 * record and its points are queued for insertion. Only after the loop are all deletions run in one
 * transaction and then all inserts in a second one. The channel is then closed normally, or with
 * the exception if anything fails.
 */
package com.brilator.module.ui.flight.kml

import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.utils.GeometryConverter
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.Region
import com.brilator.entities.RegionPoint
import com.brilator.entities.dao.LinePointDao
import com.brilator.entities.dao.RegionPointDao
import com.brilator.entities.daoutil.DBController
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.GeometryUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import java.util.Date

/**
 * Each progress message pairs a geometry kind ("LineString" or "Polygon") with a counter and label
 * text; the old maps are keyed by plotId.
 */
internal fun CoroutineScope.insertAllLine(
    items: List<CustomDocument.CustomPlacemark>,
    oldLinesMap: Map<String, Line>,
    allPlaceMarkPoints: List<CustomDocument.CustomPlacemark>,
    nowDate: Date,
    oldRegionsMap: Map<String, Region>
): ReceiveChannel<Pair<String, String>> = produce {
    try {
        // Without a session the producer block returns, so the channel closes with no messages and
        // nothing is written.
        val session = DBController.getInstance().efbDaoSession
            ?: return@produce

        val toInsertLines = mutableListOf<Line>()
        val toInsertLinePoints = mutableListOf<LinePoint>()
        val toInsertRegions = mutableListOf<Region>()
        val toInsertRegionPoints = mutableListOf<RegionPoint>()
        val toDeleteLines = mutableListOf<Line>()
        val toDeleteLinePoints = mutableListOf<LinePoint>()
        val toDeleteRegions = mutableListOf<Region>()
        val toDeleteRegionPoints = mutableListOf<RegionPoint>()
        val size = items.size

        // Parent lines and regions are written before their points, and all four batches share one
        // transaction.
        fun insertToDB() {
            session.callInTx {
                if (toInsertLines.isNotEmpty())
                    session.lineDao.insertOrReplaceInTx(toInsertLines)
                if (toInsertRegions.isNotEmpty())
                    session.regionDao.insertOrReplaceInTx(toInsertRegions)
                if (toInsertLinePoints.isNotEmpty())
                    session.linePointDao.insertOrReplaceInTx(toInsertLinePoints)
                if (toInsertRegionPoints.isNotEmpty())
                    session.regionPointDao.insertOrReplaceInTx(toInsertRegionPoints)
            }
        }

        // Points are deleted before the lines and regions that own them, all in one transaction.
        fun removeFromDB() {
            session.callInTx {
                if (toDeleteLinePoints.isNotEmpty())
                    session.linePointDao.deleteInTx(toDeleteLinePoints)
                if (toDeleteRegionPoints.isNotEmpty())
                    session.regionPointDao.deleteInTx(toDeleteRegionPoints)
                if (toDeleteLines.isNotEmpty())
                    session.lineDao.deleteInTx(toDeleteLines)
                if (toDeleteRegions.isNotEmpty())
                    session.regionDao.deleteInTx(toDeleteRegions)
            }
        }

        items.forEachIndexed { index, placeMark ->
            val points = GeometryConverter.removeDuplicatePoints(placeMark.pointList)
            // Consecutive duplicate points are removed first. A null result makes the placemark a
            // line. Any other value makes it a region, and that value is passed to toRegion.
            val centerPointDistance =
                GeometryUtils.isApproximatelyCircle(points.map { EfbLatLngPoint(it.lat, it.lng) }, 0.05)
            val isLine = centerPointDistance == null
            val plotId = placeMark.plotId
            var oldLine: Line? = null
            if (isLine) {
                // The old line is both queued for deletion and handed to toLine.
                oldLine = oldLinesMap[plotId]
                oldLine?.let {
                    toDeleteLines.add(it)
                    // A failed lookup of the old points only skips their deletion
                    try {
                        val oldLinePoints = session.linePointDao
                            .queryBuilder()
                            .where(LinePointDao.Properties.LineId.eq(it.id))
                            .list()
                        if (oldLinePoints.isNotEmpty())
                            toDeleteLinePoints.addAll(oldLinePoints)
                    } catch (e: Exception) {
                    }
                }
            } else {
                val oldRegion = oldRegionsMap[plotId]
                oldRegion?.let {
                    toDeleteRegions.add(it)
                    try {
                        val oldRegionPoints = session.regionPointDao
                            .queryBuilder()
                            .where(RegionPointDao.Properties.RegionId.eq(it.id))
                            .list()
                        if (oldRegionPoints.isNotEmpty())
                            toDeleteRegionPoints.addAll(oldRegionPoints)
                    } catch (e: Exception) {
                    }
                }
            }
            // toRegion gets its own lookup of the old region plus the fixed argument 2.
            val line1 = if (isLine) {
                allPlaceMarkPoints.toLine(placeMark, oldLine, nowDate)
            } else {
                allPlaceMarkPoints.toRegion(
                    placeMark, oldRegionsMap[plotId], nowDate, 2, centerPointDistance
                )
            }
            // When conversion yields null, nothing is inserted and no progress is sent, but any
            // old record found above is still deleted.
            line1 ?: return@forEachIndexed
            if (line1 is Line) {
                toInsertLines.add(line1)
                toInsertLinePoints.addAll(line1.linePoints)
            } else if (line1 is Region) {
                toInsertRegions.add(line1)
                toInsertRegionPoints.addAll(line1.regionPoints)
            }
            // For the first of three placemarks this reads "(1/3)[…]". It holds the kind label and
            // the name shortened by ellipsize(6).
            val finishProgress = "(${index + 1}/$size)[${if (isLine) "线" else "空域"}-${placeMark.name?.ellipsize(6)}]"
            // trySend never suspends, so a message no receiver is ready for is dropped rather than
            // delaying the import. runCatching also discards any exception it throws.
            runCatching { trySend(Pair(if (isLine) "LineString" else "Polygon", finishProgress)) }
        }

        // Deletes run before inserts. If a new record reused the key of a deleted one, the
        // opposite order would remove the fresh row.
        removeFromDB()
        insertToDB()

        close()
    } catch (e: Exception) {
        e.printStackTrace()
        // Closing with the exception makes the collector's iteration fail with it instead of
        // ending quietly.
        close(e)
    }
    awaitClose { false }
}
