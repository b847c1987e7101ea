package com.vellerio.kmlparserlibrary.export

/**
 * 坐标系类型常量
 *
 * - [WGS84]  国际标准坐标系，GPS 原始坐标使用
 * - [GCJ02]  火星坐标系，高德/腾讯地图使用
 * - [BD09]   百度坐标系，百度地图使用
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CoordinateType {
    /**
     * convertPoint compares these with ==; any other Int is handled like WGS84.
     */
    companion object {
        const val WGS84 = 0
        const val GCJ02 = 1
        const val BD09 = 2
    }
}
