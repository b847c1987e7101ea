/*
 * Centres the map on an item at the mean of its points' latitudes and of their longitudes. Items
 * with no points leave the map unchanged.
 */
package com.brilator.module.di.repository

import com.brilator.module.di.persistence.mapping.MapItem
import com.garsarel.map.EfbLatLngPoint

/**
 * 从给定项目设置地图的位置。
 *
 * @receiver FlightItemRepository 仓库实例。
 * @param item 用于设置位置的地图项目。
 */
fun FlightItemRepository.setPositionFromItem(item: MapItem) {
    // An exception, such as a null coordinate failing the !! checks, is printed, and the map keeps
    // its position.
    try {
        if (item.points.isNullOrEmpty()) {
            return
        }
        // For example, latitudes 30 and 32 give a centre latitude of 31.
        val lats = item.points!!.map { it.latitude!! }.toList()
        val lons = item.points!!.map { it.longitude!! }.toList()
        // 以所有点经纬度的平均值作为地图中心
        this.fragmentRef.get()?.efbMap?.setPosition(
            EfbLatLngPoint(
                lats.sum() / lats.size,
                lons.sum() / lons.size
            )
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
