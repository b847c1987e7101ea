/*
 * Converts latitude/longitude points between WGS84, GCJ-02 and BD09, keeping altitude unchanged.
 * convertPoint always goes through WGS84. It first brings the source to WGS84, passing BD09
 * through GCJ-02, then converts to the target the same way. So a BD09-to-GCJ-02 call runs three
 * private conversions. The WGS84/GCJ-02 offset is skipped outside a fixed rectangle, while the
 * GCJ-02/BD09 step has no range check.
 */
package com.vellerio.kmlparserlibrary.export

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标系转换工具类
 *
 * 支持在 WGS84、GCJ-02（高德）、BD09（百度）三种坐标系之间转换。
 */
object CoordinateConverter {

    private const val X_PI = 52.35987755982988
    private const val SEMI_MAJOR_AXIS = 6378245.0
    private const val ECCENTRICITY_SQUARED = 0.00669342162296594323

    // ==================== WGS84 ↔ GCJ-02 ====================

    /**
     * WGS84 → GCJ-02（GPS 原始坐标 → 高德/腾讯坐标）
     */
    private fun wgs84ToGcj02(lat: Double, lng: Double, alt: Double): ExportablePoint {
        // Outside the isOutOfChina rectangle, WGS84 and GCJ-02 coincide.
        if (isOutOfChina(lat, lng)) return ExportablePoint(lat, lng, alt)
        // Offsets are computed from coordinates relative to (105, 35) and are raw until scaled
        // below.
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * Math.PI
        var magic = sin(radLat)
        // magic becomes 1 - e²·sin²(lat), shared by both curvature radii below.
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic
        val sqrtMagic = sqrt(magic)
        // Dividing by the meridian radius a(1-e²)/magic^1.5 and multiplying by 180/π turns the
        // offset into degrees.
        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * Math.PI)
        // Uses the parallel radius a/sqrt(magic)·cos(lat), so the degree offset grows at higher
        // latitudes.
        dLng = (dLng * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * cos(radLat) * Math.PI)
        return ExportablePoint(lat + dLat, lng + dLng, alt)
    }

    /**
     * GCJ-02 → WGS84（高德/腾讯坐标 → GPS 原始坐标）
     */
    private fun gcj02ToWgs84(lat: Double, lng: Double, alt: Double): ExportablePoint {
        if (isOutOfChina(lat, lng)) return ExportablePoint(lat, lng, alt)
        // The offset is evaluated at the GCJ-02 input, not at the unknown WGS84 point, so 2·gcj −
        // f(gcj) is a one-step approximation.
        val gcj = wgs84ToGcj02(lat, lng, alt)
        // 反向：当前点 - (gcj偏移量) ≈ 原始WGS84
        val wgsLat = lat * 2 - gcj.latitude
        val wgsLng = lng * 2 - gcj.longitude
        return ExportablePoint(wgsLat, wgsLng, alt)
    }

    // ==================== GCJ-02 ↔ BD09 ====================

    /**
     * GCJ-02 → BD09（高德/腾讯坐标 → 百度坐标）
     */
    private fun gcj02ToBd09(lat: Double, lng: Double, alt: Double): ExportablePoint {
        // Treats (lng, lat) as a vector, perturbs its length and angle slightly, then adds fixed
        // shifts.
        val z = sqrt(lng * lng + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lng) + 0.000003 * cos(lng * X_PI)
        val bdLng = z * cos(theta) + 0.0065
        val bdLat = z * sin(theta) + 0.006
        return ExportablePoint(bdLat, bdLng, alt)
    }

    /**
     * BD09 → GCJ-02（百度坐标 → 高德/腾讯坐标）
     */
    private fun bd09ToGcj02(lat: Double, lng: Double, alt: Double): ExportablePoint {
        // Removes the fixed shift first, then subtracts perturbations evaluated at the shifted
        // values, approximately inverting gcj02ToBd09.
        val x = lng - 0.0065
        val y = lat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        val gcjLng = z * cos(theta)
        val gcjLat = z * sin(theta)
        return ExportablePoint(gcjLat, gcjLng, alt)
    }

    // ==================== 统一转换入口 ====================

    /**
     * 统一坐标转换入口
     *
     * 先将源坐标转换为 WGS84，再转换为目标坐标系；未知类型不做转换。
     *
     * @param point  原始点位
     * @param from   源坐标系类型（@CoordinateType）
     * @param to     目标坐标系类型（@CoordinateType）
     * @return 转换后的点位，源与目标相同则返回原点
     */
    fun convertPoint(point: ExportablePoint, @CoordinateType from: Int, @CoordinateType to: Int): ExportablePoint {
        // Returns the same instance untouched.
        if (from == to) return point
        // WGS84 and any unknown code are taken as WGS84 already.
        val wgs = when (from) {
            CoordinateType.GCJ02 -> gcj02ToWgs84(point.latitude, point.longitude, point.altitude)
            CoordinateType.BD09 -> {
                val gcj = bd09ToGcj02(point.latitude, point.longitude, point.altitude)
                gcj02ToWgs84(gcj.latitude, gcj.longitude, gcj.altitude)
            }
            else -> point
        }
        // A WGS84 or unknown target returns the intermediate WGS84 point.
        return when (to) {
            CoordinateType.GCJ02 -> wgs84ToGcj02(wgs.latitude, wgs.longitude, wgs.altitude)
            CoordinateType.BD09 -> {
                val gcj = wgs84ToGcj02(wgs.latitude, wgs.longitude, wgs.altitude)
                gcj02ToBd09(gcj.latitude, gcj.longitude, gcj.altitude)
            }
            else -> wgs
        }
    }

    /**
     * 批量坐标转换
     */
    fun convertPoints(points: List<ExportablePoint>, @CoordinateType from: Int, @CoordinateType to: Int): List<ExportablePoint> {
        // Returns the caller's own list when types match; otherwise a new list in the same order.
        if (from == to) return points
        return points.map { convertPoint(it, from, to) }
    }

    // ==================== 辅助方法 ====================

    /**
     * 判断是否在中国大陆范围外（粗略范围）
     */
    private fun isOutOfChina(lat: Double, lng: Double): Boolean {
        // Only a rectangular box, not a border test.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271
    }

    private fun transformLat(x: Double, y: Double): Double {
        // At x = y = 0 every sine vanishes and this returns -100; transformLng returns 300 there.
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * Math.PI) + 40.0 * sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * Math.PI) + 320 * sin(y * Math.PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * Math.PI) + 40.0 * sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * Math.PI) + 300.0 * sin(x / 30.0 * Math.PI)) * 2.0 / 3.0
        return ret
    }
}
