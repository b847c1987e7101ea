/*
 * Checks whether any placemark about to be imported reuses an id already stored locally. It
 * gathers ids containing "KML-" from saved routes, digital regions and map take-off and landing
 * items into one set. It then returns true on the first placemark whose plotId is in that set. It
 * returns false when nothing matches or any step throws.
 */
package com.brilator.module.ui.flight.kml

import android.content.Context
import app.mapsearch.MapSearch
import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.brilator.app.BaseApplication
import com.brilator.entities.Region
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.di.persistence.AppDatabase

internal suspend fun KmlImportInstance.showTipsWith(
    plotMap: Map<String, List<CustomDocument.CustomPlacemark>>
): Boolean {
    try {
        //本地存储的航路
        var lineExistPlots = DBUtil.loadLineFromDB("1", false)
        // A null result becomes an empty list so the filters below can run.
        if (lineExistPlots == null) {
            lineExistPlots = emptyList()
        }
        //本地存储的数字区域
        var regionExistPlots: List<Region?>? = MapSearch.queryRegions("1", "0")
        if (regionExistPlots == null) {
            regionExistPlots = emptyList()
        }
        //本地存储的地图起降点
        val context: Context = BaseApplication.getAppContext()
        val mapItemDao = AppDatabase.getInstance(context).mapItemDao()
        val mapItemExistPlots = mapItemDao.getItemsByFilter("1", "1")
        ///本地存储的已共享的ID（含内部kml和外部kml）
        val allExistPlotIds = LinkedHashSet<String?>()
        //内部或外部ID含KML-
        allExistPlotIds.addAll(lineExistPlots.filter { it.getId().contains("KML-") }.map { it.getId() })
        allExistPlotIds.addAll(regionExistPlots.filter { it!!.id.contains("KML-") }.map { it!!.id })
        allExistPlotIds.addAll(
            mapItemExistPlots.mapNotNull { it.flyElementId }.filter { it.contains("KML-") }
        )

        // With no stored KML ids there can be no conflict, so the placemark scan is skipped.
        if (allExistPlotIds.isEmpty()) {
            return false
        }
        //要导入的kml文件已使用ID
        for (list in plotMap.values) {
            for (placemark in list) {
                // For example, a stored region "KML-7" and a placemark with plotId "KML-7" return
                // true.
                if (allExistPlotIds.contains(placemark.plotId)) {
                    return true
                }
            }
        }
    } catch (e: Exception) {
        // Any failure while loading or scanning is reported as no conflict.
        e.printStackTrace()
        return false
    }
    return false
}
