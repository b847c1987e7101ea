/*
 * Rebuilds stored polygon regions from KML placemarks and reports progress through the producer
 * channel. For each placemark, a stored region with the same plotId is queued for deletion along
 * with its points and handed to toRegion, which builds the replacement from allPlaceMarkPoints.
 * All deletions commit in one transaction, then all inserts in a second one. The channel is then
 * closed normally, or closed with the exception if any step throws, and awaitClose finishes the
 * producer.
 */
package com.brilator.module.ui.flight.kml

import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.brilator.entities.Region
import com.brilator.entities.RegionPoint
import com.brilator.entities.dao.RegionDao
import com.brilator.entities.dao.RegionPointDao
import com.brilator.entities.daoutil.DBController
import java.util.Date
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<String>.insertAllPolygon1(
    items: List<CustomDocument.CustomPlacemark>,
    oldRegionsMap: Map<String, Region>,
    allPlaceMarkPoints: List<CustomDocument.CustomPlacemark>,
    nowDate: Date
) {
    try {
        val efbDaoSession = DBController.getInstance().getEFBDaoSession() ?: return
        val regionDao: RegionDao = efbDaoSession.getRegionDao()
        val regionPointDao: RegionPointDao = efbDaoSession.getRegionPointDao()
        //内部存储，如果有相同文件就删除
        val deleteRegions: MutableList<Region> = ArrayList()
        val deleteRegionPoints: MutableList<RegionPoint> = ArrayList()
        val newRegions: MutableList<Region> = ArrayList()
        val newRegionPoints: MutableList<RegionPoint> = ArrayList()

        val size = items.size
        for (i in items.indices) {
            val mapItem = items[i]
            var originRegion: Region? = null

            //记录原始信息
            when (val oldRegion = oldRegionsMap[mapItem.plotId]) {
                null -> { //新增的未做处理
                }

                else -> {
                    // The matched old region is passed to toRegion below as its starting value
                    // instead of null.
                    originRegion = oldRegion
                    deleteRegions.add(oldRegion)
                    //查找原区域的点，然后添加到deleteRegionPoints中，查询失败则忽略
                    try {
                        // A failed point query is swallowed, so the old region is still deleted
                        // but its points stay in the table.
                        val pojoRegionPoints = regionPointDao.queryBuilder()
                            .where(
                                RegionPointDao.Properties.RegionId.eq(oldRegion.id)
                            ).list()
                        if (pojoRegionPoints.isNotEmpty()) {
                            deleteRegionPoints.addAll(pojoRegionPoints)
                        }
                    } catch (_: Exception) {
                    }

                }
            }
            // Placemarks that toRegion returns null for are skipped and send no progress text, but
            // a matched old region stays queued for deletion.
            originRegion = allPlaceMarkPoints.toRegion(mapItem, originRegion, nowDate, 0)
            if (originRegion == null) {
                continue
            }
            newRegions.add(originRegion)
            newRegionPoints.addAll(originRegion.regionPoints)
            // i is zero-based, so with 10 placemarks the last message reads "(9/10)".
            val str = "(" + i + "/" + size + ")[面-" + mapItem.name?.ellipsize(6) + "]"
            // trySend does not suspend; a full or closed channel just drops the message, and
            // runCatching discards any exception.
            runCatching { trySend(str) }
        }
        // Points are deleted before their regions, and this transaction commits before the inserts
        // start.
        efbDaoSession.callInTx {
            if (deleteRegionPoints.isNotEmpty()) {
                regionPointDao.deleteInTx(deleteRegionPoints)
            }
            if (deleteRegions.isNotEmpty()) {
                regionDao.deleteInTx(deleteRegions)
            }
        }
        efbDaoSession.callInTx {
            if (newRegions.isNotEmpty()) {
                // Insert-or-replace overwrites any row whose key matches a new region.
                regionDao.insertOrReplaceInTx(newRegions)
            }
            if (newRegionPoints.isNotEmpty()) {
                regionPointDao.insertOrReplaceInTx(newRegionPoints)
            }
        }
        close()
    } catch (e: Exception) {
        e.printStackTrace()
        // Closing with the exception passes the failure on to whoever collects the channel.
        close(e)
    }
    // The channel is already closed on both paths, so this returns at once.
    awaitClose {

    }
}
