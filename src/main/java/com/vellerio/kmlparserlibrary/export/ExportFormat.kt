/*
 * String identifiers for each export format; ExcelExporter uses EXCEL as both its format and its
 * file extension.
 */
package com.vellerio.kmlparserlibrary.export

/**
 * 导出格式标识。
 *
 * 定义支持的导出格式常量。
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ExportFormat {
    companion object {
        const val KML = "kml"
        const val KMZ = "kmz"
        const val EXCEL = "xlsx"
        const val GEOJSON = "geojson"
    }
}
