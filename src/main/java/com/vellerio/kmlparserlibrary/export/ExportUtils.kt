/*
 * Stateless helpers shared by the exporters. They close point rings, approximate a circle as a
 * ring of points, and turn ARGB colour ints into CSS, KML and opacity values. They also map type
 * codes to labels. resolveColumnValue combines these to fill one table cell per point, and fills
 * element-level fields only on an element's first row.
 */
package com.vellerio.kmlparserlibrary.export

import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

/**
 * 导出器共享工具方法
 */
object ExportUtils {

    /** 圆形生成时的分段数 */
    const val DEFAULT_CIRCLE_SEGMENTS = 64

    /** 每度纬度约 111320 米（用于圆形点生成） */
    const val METERS_PER_DEGREE_LAT = 111320.0

    /**
     * 确保点列表首尾闭合（用于 Polygon/圆形）
     */
    fun ensureClosed(points: List<ExportablePoint>): List<ExportablePoint> {
        // With zero or one point there is no ring to close, so the list is returned as is.
        if (points.size < 2) return points
        val first = points.first()
        val last = points.last()
        // Only latitude and longitude are compared, so a differing altitude alone adds no closing
        // point.
        return if (first.latitude != last.latitude || first.longitude != last.longitude) {
            // A new list is built with the first point repeated at the end, e.g. A,B,C becomes
            // A,B,C,A.
            points + first
        } else {
            points
        }
    }

    /**
     * 根据中心点和半径生成圆形多边形点
     * @param center 圆心
     * @param radiusMeters 半径（米）
     * @param segments 分段数
     */
    fun generateCirclePoints(
        center: ExportablePoint,
        radiusMeters: Double,
        segments: Int = DEFAULT_CIRCLE_SEGMENTS
    ): List<ExportablePoint> {
        val points = mutableListOf<ExportablePoint>()
        // Zero or negative segments give an empty list, and the ring is left open; pass it through
        // ensureClosed when a closed shape is needed.
        for (i in 0 until segments) {
            // Angles step evenly; with 64 segments each step is 5.625 degrees.
            val angle = Math.toRadians(360.0 / segments * i)
            // dx is the latitude offset in degrees, since 111320 m of radius is one degree north
            // at angle 0.
            val dx = radiusMeters / METERS_PER_DEGREE_LAT * cos(angle)
            // Dividing by cos(latitude) widens the longitude offset as degrees of longitude
            // shrink; at latitude 60 it doubles.
            val dy = radiusMeters / (cos(Math.toRadians(center.latitude)) * METERS_PER_DEGREE_LAT) * sin(angle)
            points.add(ExportablePoint(
                latitude = center.latitude + dx,
                longitude = center.longitude + dy,
                altitude = center.altitude
            ))
        }
        return points
    }

    /**
     * 将 ARGB 颜色整型转换为十六进制颜色字符串 "#RRGGBB"（不含透明度，用于 CSV/表格）
     */
    fun toCssColor(argb: Int): String {
        // Alpha is dropped; 0xFF3366CC gives "#3366cc" in lowercase hex.
        val r = (argb shr 16) and 0xFF
        val g = (argb shr 8) and 0xFF
        val b = argb and 0xFF
        return "#%02x%02x%02x".format(r, g, b)
    }

    /**
     * 将 ARGB 颜色转换为 KML 颜色格式 "aabbggrr"
     */
    fun toKmlColor(argb: Int): String {
        val a = (argb shr 24) and 0xFF
        val r = (argb shr 16) and 0xFF
        val g = (argb shr 8) and 0xFF
        val b = argb and 0xFF
        // KML orders the bytes alpha, blue, green, red, so 0x803366CC becomes "80cc6633".
        return "%02x%02x%02x%02x".format(a, b, g, r)
    }

    /**
     * 从 ARGB 颜色提取不透明度 0.0~1.0
     */
    fun toOpacity(argb: Int): Double {
        val a = (argb shr 24) and 0xFF
        return (a / 255.0).let { "%.2f".format(Locale.US, it).toDouble() }
    }

    /**
     * 获取类型的中文名称
     */
    fun getTypeName(type: String): String = when (type) {
        "Point" -> "点"
        "LineString" -> "线"
        "Polygon" -> "面"
        "Circle" -> "圆"
        else -> type
    }

    /**
     * 获取坐标系类型的中文名称
     */
    fun getCoordinateTypeName(type: Int): String {
        // Any code other than 1 or 2, including the default 0, is labelled WGS84.
        return when (type) {
            1 -> "GCJ02"
            2 -> "BD09"
            else -> "WGS84"
        }
    }

    /**
     * 解析坐标点中指定列的值
     * @param element 要素
     * @param point 坐标点
     * @param key 字段名
     * @param isFirstRow 是否为要素的第一行（用于仅在第一行填充的字段）
     */
    fun resolveColumnValue(
        element: ExportableElement,
        point: ExportablePoint,
        key: String,
        isFirstRow: Boolean,
        targetCoordinateType: Int = 0
    ): String = when (key) {
        "name" -> if (isFirstRow) element.name else ""
        "description" -> if (isFirstRow) element.description else ""
        "type" -> if (isFirstRow) getTypeName(element.type) else ""
        "folder" -> if (isFirstRow) element.folderName else ""
        "lng" -> "%.8f".format(Locale.US, point.longitude)
        "lat" -> "%.8f".format(Locale.US, point.latitude)
        "alt" -> "%.1f".format(Locale.US, point.altitude)
        "coordType" -> getCoordinateTypeName(targetCoordinateType)
        "strokeColor" -> element.style?.strokeColor?.let { toCssColor(it) } ?: ""
        "fillColor" -> element.style?.fillColor?.let { toCssColor(it) } ?: ""
        "strokeWidth" -> element.style?.strokeWidth?.toString() ?: ""
        "icon" -> element.style?.iconUrl ?: ""
        else -> element.properties[key] ?: ""
    }
}
