/*
 * Reads elevations from band 1 of a GeoTIFF through GDAL's Java bindings, mapping
 * longitude/latitude to pixel positions by inverting the dataset's affine geotransform. Three
 * sampling styles share this path: a pixel-by-pixel profile along a polyline, a maximum over a
 * corridor's bounding box read as one block, and bilinear point samples that also feed the
 * circular-grid helpers. Each public call first runs initGdal, opens the file read-only and
 * deletes the dataset before returning. Pixels that are NaN, equal to the band's NoData value, or
 * outside -500..9000 count as missing.
 */
package com.dj.util.elevation

import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.LogUtil
import org.gdal.gdalconst.gdalconstConstants as GdalConstants
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sqrt
import org.gdal.gdal.gdal

object GdalElevationSampler {

    /**
     * Set only after the library loads and drivers register without throwing, so a failed
     * initialisation is retried on the next call.
     */
    private var gdalInitialized = false

    /**
     * 沿航线两点之间，以像素为步进密集采样，用于画精确地形剖面
     */
    @JvmStatic
    fun sampleLineProfile(
        tifPath: String,
        geoPoints: List<EfbLatLngPoint>,  // 构成航线的经纬度列表
    ): List<Pair<EfbLatLngPoint, Double?>> {  // 返回(经纬度, 高程)列表
        // A single point has no segment to walk, so fewer than two points yields an empty profile.
        if (geoPoints.size < 2) return emptyList()

        initGdal()
        val dataset = gdal.Open(tifPath, GdalConstants.GA_ReadOnly)
        if (dataset == null) {
            LogUtil.e("GdalTools", "Bresenham: 无法打开 $tifPath")
            return emptyList()
        }

        // A missing geotransform or band frees the dataset and returns an empty profile rather
        // than nulls.
        val geoTransform = dataset.GetGeoTransform() ?: run {
            dataset.delete(); return emptyList()
        }
        val band = dataset.GetRasterBand(1) ?: run {
            dataset.delete(); return emptyList()
        }
        val width = dataset.getRasterXSize()
        val height = dataset.getRasterYSize()
        // GetNoDataValue writes into slot 0; a null there means the band declares none, and NaN is
        // substituted so only the NaN and range checks in isNoData apply.
        val noDataBuf = arrayOf<Double?>(0.0)
        band.GetNoDataValue(noDataBuf)
        val noDataValue = noDataBuf[0]?.toFloat() ?: Float.NaN
        val allElevations = mutableListOf<Pair<EfbLatLngPoint, Double?>>()

        for (i in 0 until geoPoints.size - 1) {
            val statePoint = geoPoints[i]
            val endPoint = geoPoints[i + 1]
            // Truncation toward zero maps slightly negative coordinates such as -0.4 to pixel 0,
            // not -1.
            val (startX, startY) = toPixelIndex(statePoint.lng, statePoint.lat, geoTransform)
            val (endX, endY) = toPixelIndex(endPoint.lng, endPoint.lat, geoTransform)

            // Both endpoints are included, so a segment from (0,0) to (3,1) gives
            // (0,0),(1,0),(2,1),(3,1); the next segment starts on that same pixel.
            val points =
                bresenhamLine(startX, startY, endX, endY) // 返回 List<IntArray> 像素坐标序列

            // 非最后一段时跳过终点，避免与下一段起点重复
            val iterCount = if (i < geoPoints.size - 2) points.size - 1 else points.size

            for (j in 0 until iterCount) {
                val x = points[j][0]
                val y = points[j][1]

                // Off-raster pixels are dropped, not stored as null, so the profile can hold fewer
                // points than the pixel path.
                if (x < 0 || x >= width || y < 0 || y >= height) continue

                val buffer = FloatArray(2)
                try {
                    // A pixel whose read throws is skipped like an off-raster one.
                    band.ReadRaster(x, y, 1, 1, buffer)
                } catch (e: Exception) {
                    continue
                }

                val elevation = if (isNoData(buffer[0], noDataValue)) null else buffer[0].toDouble()
                // The forward geotransform of integer x,y gives the pixel's corner position, so
                // output points are snapped to the grid rather than lying exactly on the route.
                val geoLng = geoTransform[0] + x * geoTransform[1] + y * geoTransform[2]
                val geoLat = geoTransform[3] + x * geoTransform[4] + y * geoTransform[5]
                allElevations.add(Pair(EfbLatLngPoint(geoLat, geoLng), elevation))
            }
        }

        dataset.delete()
        LogUtil.e("GdalTools", "Bresenham 剖面: ${allElevations.size} 像素点")
        return allElevations
    }

    /**
     * 核心绘制线算法
     */
    private fun bresenhamLine(x0: Int, y0: Int, x1: Int, y1: Int): List<IntArray> {
        val points = mutableListOf<IntArray>()
        val dx = abs(x1 - x0)
        val dy = abs(y1 - y0)
        val sx = if (x0 < x1) 1 else -1
        val sy = if (y0 < y1) 1 else -1
        // err balances the x and y progress; when e2 passes both tests, x and y both step, giving
        // a diagonal move.
        var err = dx - dy
        var x = x0
        var y = y0

        while (true) {
            points.add(intArrayOf(x, y))
            // sx and sy always point toward the target, so the loop reaches (x1,y1) and stops
            // there.
            if (x == x1 && y == y1) break
            val e2 = 2 * err
            if (e2 > -dy) {
                err -= dy;
                x += sx
            }
            if (e2 < dx) {
                err += dx;
                y += sy
            }
        }
        return points
    }

    @JvmStatic
    fun getCorridorMaxElevation(
        tifPath: String,
        corners: List<EfbLatLngPoint>,  // 走廊角点经纬度
        maxPixels: Int = 4_000_000   // 最大像素数，超过则降采样
    ): Double? {
        // No corners means no area to scan.
        if (corners.isEmpty()) return null
        initGdal()
        val dataset = gdal.Open(tifPath, GdalConstants.GA_ReadOnly) ?: run {
            LogUtil.e("GdalTools", "getCorridorMaxElevation: 无法打开 $tifPath"); return null
        }

        // The finally block frees the dataset on every return inside, including the early nulls.
        try {
            val gt = dataset.GetGeoTransform() ?: return null
            val band = dataset.GetRasterBand(1) ?: return null
            val width = dataset.getRasterXSize()
            val height = dataset.getRasterYSize()

            val noDataBuf = arrayOf<Double?>(0.0)
            band.GetNoDataValue(noDataBuf)
            val noDataValue = noDataBuf[0]?.toFloat() ?: Float.NaN

            // 角点转像素坐标，取 bbox
            val pixels = corners.map { toPixelCoords(it.lng, it.lat, gt) }
            // Only the bounding box of the corners is used; every pixel in it counts even if it
            // lies outside the corner polygon.
            val pxMin = pixels.minOf { it.first }
            val pyMin = pixels.minOf { it.second }
            val pxMax = pixels.maxOf { it.first }
            val pyMax = pixels.maxOf { it.second }
            // A box lying wholly off the raster has nothing to read.
            if (pxMax < 0 || pyMax < 0 || pxMin >= width || pyMin >= height) return null

            // 裁剪到栅格范围
            val x0 = pxMin.toInt().coerceIn(0, width - 1)
            val y0 = pyMin.toInt().coerceIn(0, height - 1)
            // The +1 makes the end exclusive while keeping the pixel holding pxMax; pxMin 10.3 and
            // pxMax 12.7 give x0=10, x1=13, a width of 3.
            val x1 = (pxMax.toInt() + 1).coerceIn(0, width)
            val y1 = (pyMax.toInt() + 1).coerceIn(0, height)

            val bboxW = (x1 - x0).coerceAtLeast(1)
            val bboxH = (y1 - y0).coerceAtLeast(1)
            val pixelCount = bboxW.toLong() * bboxH

            // 超出像素上限时降采样步长，同时读取和计算都用降采样分辨率
            val stride = if (pixelCount > maxPixels) {
                // Stride is about the square root of the overshoot, at least 2; a 2500×2000 box
                // (5,000,000 px) against 4,000,000 gives sqrt(1.25)→1, raised to 2, so 1250×1000
                // values are read.
                sqrt(pixelCount.toDouble() / maxPixels).toInt().coerceAtLeast(2)
            } else 1
            val readW = (bboxW / stride).coerceAtLeast(1)
            val readH = (bboxH / stride).coerceAtLeast(1)

            LogUtil.e("GdalTools", "走廊像素扫描: bbox=${bboxW}×${bboxH}px 降采stride=$stride 实读=${readW}×${readH}px")

            // 读整块，内存只分配降采样后的大小
            val totalCount = readW * readH
            val bytes = ByteArray(totalCount * Float.SIZE_BYTES)
            // Passing a buffer size smaller than the window makes GDAL resample the whole box down
            // to readW×readH as 32-bit floats into the byte array.
            band.ReadRaster(x0, y0, bboxW, bboxH, readW, readH, GdalConstants.GDT_Float32, bytes)
            // The floats are decoded in native byte order, matching how GDAL fills the array.
            val floatBuf = ByteBuffer.wrap(bytes)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()

            // Stays negative infinity when every value is missing, which the return turns into
            // null.
            var maxElevation = Double.NEGATIVE_INFINITY
            for (i in 0 until totalCount) {
                val v = floatBuf.get(i)
                if (!isNoData(v, noDataValue)) {
                    val d = v.toDouble()
                    if (d > maxElevation) maxElevation = d
                }
            }
            return if (maxElevation == Double.NEGATIVE_INFINITY) null else maxElevation

        } finally {
            dataset.delete()
        }
    }

    @JvmStatic
    fun getElevation(tifPath: String, lat: Double, lng: Double): Double? {
        // Note the argument order: lat comes before lng here and in the point constructor.
        return getElevationForPoint(tifPath, EfbLatLngPoint(lat, lng))
    }

    @JvmStatic
    fun getElevationForPoint(tifPath: String, latLng: EfbLatLngPoint): Double?{
        // sampleElevations returns one entry per input point, so index 0 is always present.
        val double = sampleElevations(tifPath, listOf(latLng))[0]
        LogUtil.e("GdalTools","getElevation lat:${latLng.lat} lon:${latLng.lng} elev:${double}")
        return double
    }

    /**
     * 用 GDAL 读取 TIF 中指定经纬度的高程值（双线性插值版）
     * @param tifPath TIF 文件的绝对路径
     * @param points  经纬度集合
     * @return 对应点的高程值（米），如果无数据或查询失败返回 null
     */
    @JvmStatic
    fun sampleElevations(tifPath: String, points: List<EfbLatLngPoint>): List<Double?> {
        initGdal()

        // 1. 打开文件
        val dataset = gdal.Open(tifPath, GdalConstants.GA_ReadOnly)
            ?: run {
                LogUtil.e(
                    "GdalTools",
                    "无法打开文件:$tifPath 文件是否存在:${File(tifPath).exists()}"
                )
                // Every failure path returns one null per input point, keeping results aligned by
                // position.
                return points.map { null }
            }

        // A geotransform needs all six coefficients for toPixelCoords.
        val geoTransform = dataset.GetGeoTransform()?.takeIf { it.size >= 6 }
            ?: run {
                LogUtil.e("GdalTools", "无效的 GeoTransform")
                dataset.delete()
                return points.map { null }
            }

        val band = dataset.GetRasterBand(1)
        if (band == null) {
            LogUtil.e("GdalTools", "无法获取波段")
            dataset.delete()
            return points.map { null }
        }

        val width = dataset.getRasterXSize()
        val height = dataset.getRasterYSize()

        // 读取 TIF 自带的 NoData 标记值
        val noDataBuf = arrayOf<Double?>(0.0)
        band.GetNoDataValue(noDataBuf)

        val noDataValue = noDataBuf[0]?.toFloat() ?: Float.NaN
        LogUtil.e("GdalTools", "TIF NoData 值: $noDataValue")

        // Each point is sampled independently; an exception turns only that point into null.
        val results = points.map { latLng ->
            try {
                val (fx, fy) = toPixelCoords(latLng.lng, latLng.lat, geoTransform)

                // 边界检查
                if (fx < 0 || fx >= width || fy < 0 || fy >= height) return@map null

                // 四个邻居的像素坐标（左下角坐标）
                val x0 = fx.toInt().coerceIn(0, width - 1)
                // fx and fy are non-negative here, so toInt is a floor; on the last column or row
                // the clamp makes x1==x0 or y1==y0 and the weights then reuse one pixel.
                val y0 = fy.toInt().coerceIn(0, height - 1)
                val x1 = (x0 + 1).coerceIn(0, width - 1)
                val y1 = (y0 + 1).coerceIn(0, height - 1)

                // 读取四个邻居值
                val buf = FloatArray(4)
                buf.fill(0f)
                // Four 1×1 reads into the same buffer; clearing it before each read keeps no stale
                // value from the previous neighbour.
                band.ReadRaster(x0, y0, 1, 1, buf)
                val vBL = if (isNoData(buf[0], noDataValue)) null else buf[0].toDouble()    // 左下
                buf.fill(0f)
                band.ReadRaster(x1, y0, 1, 1, buf)
                val vBR = if (isNoData(buf[0], noDataValue)) null else buf[0].toDouble()    // 右下
                buf.fill(0f)
                band.ReadRaster(x0, y1, 1, 1, buf)
                val vTL = if (isNoData(buf[0], noDataValue)) null else buf[0].toDouble()    // 左上
                buf.fill(0f)
                band.ReadRaster(x1, y1, 1, 1, buf)
                val vTR = if (isNoData(buf[0], noDataValue)) null else buf[0].toDouble()    // 右上

                // 小数部分（用于插值权重）
                val dx = fx - x0   // [0, 1)
                val dy = fy - y0   // [0, 1)

                // 全部无数据 -> 返回 null
                if (vBL == null && vBR == null && vTL == null && vTR == null) return@map null

                // 部分无数据：用最近的有效值填充
                val backupValue = vBL ?: vBR ?: vTL ?: vTR!!
                // A missing corner borrows its horizontal neighbour first, then the vertical, then
                // the diagonal; with only BL=100 valid, all four become 100 and the result is 100.
                val safeBL = vBL ?: vBR ?: vTL ?: vTR ?: backupValue
                val safeBR = vBR ?: vBL ?: vTR ?: vTL ?: backupValue
                val safeTL = vTL ?: vBL ?: vTR ?: vBR ?: backupValue
                val safeTR = vTR ?: vBR ?: vTL ?: vBL ?: backupValue

                // 双线性插值公式
                // result = (1-dx)*(1-dy)*v00 + dx*(1-dy)*v10 + (1-dx)*dy*v01 + dx*dy*v11
                val bottom = safeBL + dx * (safeBR - safeBL)
                val top    = safeTL + dx * (safeTR - safeTL)
                // Interpolates along x on both rows, then along y; BL=100, BR=200, TL=300, TR=400
                // with dx=0.25, dy=0.5 gives bottom 125, top 325, result 225.
                bottom + dy * (top - bottom)

            } catch (e: Exception) {
                null
            }
        }

        dataset.delete()
        return results
    }

    @JvmStatic
    fun sampleRadiusElevations(
        tifPath: String,
        centerLatLng: EfbLatLngPoint,
        radiusMeter: Double,   // 采样范围半径
        stepMeter: Double      // 网格步进距离（越小越精细但越耗时）
    ): List<Triple<Double, Double, Double?>> {
        val lat = centerLatLng.lat
        val lng = centerLatLng.lng
        // With the radius no larger than one step, the grid would hold only the centre, so it is
        // sampled directly.
        if (radiusMeter <= stepMeter) {
            // 半径太小，只取中心点
            val elev = getElevationForPoint(tifPath,EfbLatLngPoint(lat, lng))
            return listOf(Triple(lat, lng, elev))
        }

        // 生成网格采样点
        val points = mutableListOf<EfbLatLngPoint>()
        // Radius 1000 with step 300 gives steps=3, a 7×7 grid; corner offsets like (900,900) lie
        // 1273 m out and are skipped.
        val steps = (radiusMeter / stepMeter).toInt()

        for (i in -steps..steps) {
            for (j in -steps..steps) {
                val offsetX = i * stepMeter
                val offsetY = j * stepMeter
                val dist = sqrt(offsetX * offsetX + offsetY * offsetY)
                if (dist > radiusMeter) continue

                // 米转经纬度偏移
                val earthR = 6378137.0
                // A spherical approximation on the equatorial radius: 1000 m north is about
                // 0.00898°, and east offsets widen by 1/cos of the centre latitude.
                val dLat = (offsetY / earthR) * (180.0 / PI)
                val dLng = (offsetX / (earthR * cos(PI * lat / 180))) * (180.0 / PI)
                points.add(EfbLatLngPoint(lat + dLat, lng + dLng))
            }
        }

        // Results come back in the same order as points, so zip pairs each point with its own
        // elevation.
        val elevations = sampleElevations(tifPath, points)
        return points.zip(elevations).map {
            Triple(it.first.lat,it.first.lng, it.second)
        }
    }

    /**
     * 便捷方法：获取圆圈范围内的最大高程，无有效数据时返回 null
     */
    @JvmStatic
    fun getMaxElevationByCenter(
        tifPath: String,
        centerLatLng: EfbLatLngPoint,
        radiusMeter: Double,
        stepMeter: Double
    ): Triple<Double, Double, Double?>?{
        val triples =
            sampleRadiusElevations(tifPath, centerLatLng, radiusMeter, stepMeter)
        // Points without data are dropped first; with none left the result is null, and ties keep
        // the first grid point found.
        val max =
            triples
                .filter { it.third != null }
                .maxByOrNull { it.third!! }
        LogUtil.e("GdalTools","getMaxElevationByCenter triples:${triples.size} lat:${max?.first} lon:${max?.second} elev:${max?.third}")
        return max
    }

    private fun initGdal() {
        if (!gdalInitialized) {
            try {
                // UseExceptions makes GDAL errors throw Java exceptions, which the per-read
                // catches rely on; catching Throwable also covers a native library that fails to
                // load.
                System.loadLibrary("gdal")
                gdal.AllRegister()
                gdal.UseExceptions()
                gdalInitialized = true
                LogUtil.e("GdalTools", "GDAL 初始化完成")
            } catch (e: Throwable) {
                LogUtil.e("GdalTools", "GDAL 初始化失败: ${e.message}")
            }
        }
    }

    // 判断是否为 NoData 值
    private fun isNoData(value: Float, noDataValue: Float): Boolean {
        // Values outside -500..9000 are rejected even when they are not the declared NoData value.
        return value.isNaN() ||
                (!noDataValue.isNaN() && value == noDataValue) ||
                value < -500 || value > 9000  // 合理的高程范围
    }

    // 经纬度 -> 像素坐标（取整）
    private fun toPixelIndex(lon: Double, lat: Double, gt: DoubleArray): Pair<Int, Int> {
        val (dx, dy) = toPixelCoords(lon, lat, gt)
        // Truncates toward zero, so -0.5 becomes 0, not -1.
        return Pair(dx.toInt(), dy.toInt())
    }

    // 经纬度 -> 像素坐标（浮点精确值，用于插值），按仿射变换求逆
    private fun toPixelCoords(lon: Double, lat: Double, gt: DoubleArray): Pair<Double, Double> {
        // Inverts the 2×2 part of the affine transform; with gt=[100, 0.01, 0, 40, 0, -0.01], lon
        // 100.05 and lat 39.98 map to pixel (5, 2).
        val invDet = 1.0 / (gt[1] * gt[5] - gt[4] * gt[2])
        val dx = lon - gt[0]
        val dy = lat - gt[3]
        return Pair((gt[5] * dx - gt[2] * dy) * invDet, (-gt[4] * dx + gt[1] * dy) * invDet)
    }
}
