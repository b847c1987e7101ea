package com.vellerio.kmlparserlibrary.export

/**
 * 可导出的坐标点 - 统一的坐标数据表示
 */
data class ExportablePoint(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double = 0.0
)
