package com.dj.util.elevation

import com.garsarel.map.EfbLatLngPoint

/**
 * 表示高程剖面图的点
 */
data class ElevationProfilePoint(
    val latLng: EfbLatLngPoint,
    val elevation: Double?,
    val isWaypoint: Boolean,
    val waypointIndex: Int
)
