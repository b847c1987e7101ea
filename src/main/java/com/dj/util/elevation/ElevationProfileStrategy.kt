package com.dj.util.elevation

/**
 * 表示高程剖面图的采样策略
 */
enum class ElevationProfileStrategy {
    /**
     * 固定步长
     */
    FIXED_STEP,

    /**
     * 固定数量
     */
    FIXED_COUNT,

    /**
     * 根据缩放级别自适应
     */
    LOD_ADAPTIVE,

    /**
     * Bresenham 直线采样
     */
    BRESENHAM,

    /**
     * 根据地形复杂度自适应
     */
    TERRAIN_ADAPTIVE
}
