/*
 * Answers elevation queries for a described data source. getElevations sends a point list to one
 * of four backends: a GeoTIFF sampler, an offline or online terrain-RGB reader, or the
 * OpenTopoData HTTP API in batches of 100. Any exception becomes a list of nulls as long as the
 * input. getSegmentSafeAltitude builds a corridor around one leg, takes its highest valid
 * elevation and passes it to SegmentSafetyResult.Factory.create. getElevationProfile samples a
 * multi-waypoint route with one of three strategies and tags each output point with the waypoint
 * it falls on, if any. The RgbOffline paths store the mbtiles path on the shared
 * OfflineTerrainRgbReader object before each read, so that call must come first.
 */
package com.dj.util.elevation

import android.util.Log
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.GeoTools
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sqrt
import org.json.JSONObject

/**
 * 高程统一管家（ElevationManager）
 * 按传入的数据源分派高程查询。
 */
object ElevationManager {

    /**
     * 为两点生成采样点，计算航线走廊内的最大高程。
     * GDAL 源批量采样 4 角点；其他源用网格采样。
     *
     * @param source          高程数据源
     * @param start           航线起点
     * @param end             航线终点
     * @param halfWidthMeter  航线两侧偏移距离（米）
     * @param stepMeter       网格格子边长（米）
     */
    private fun corridorElevation(
        source: ElevationSource,
        start: EfbLatLngPoint,
        end: EfbLatLngPoint,
        halfWidthMeter: Double,
        stepMeter: Double
    ): Double? {
        // Perpendicular bearings for the corridor edges; adding 360 keeps the left value
        // non-negative, e.g. bearing 30 gives left (30-90+360)%360 = 300 and right 120.
        val bearing = GeoTools.bearingTo(start, end)
        val leftBearing  = ((bearing - 90.0 + 360.0) % 360.0).toFloat()
        val rightBearing = ((bearing + 90.0) % 360.0).toFloat()

        // The GDAL branch passes only the four corner points to GdalElevationSampler, which
        // derives the corridor maximum from them; stepMeter is not used on this branch.
        return if (source is ElevationSource.Gdal) {
            // GDAL：只采样4个角点（两端左右各一点）
            val corners = listOf(
                GeoTools.destinationPoint(start, halfWidthMeter, leftBearing),
                GeoTools.destinationPoint(start, halfWidthMeter, rightBearing),
                GeoTools.destinationPoint(end,   halfWidthMeter, leftBearing),
                GeoTools.destinationPoint(end,   halfWidthMeter, rightBearing),
            )
            GdalElevationSampler.getCorridorMaxElevation(source.tifPath, corners)
        } else {
            // The other sources get a full grid; nulls, NaN and values at or below -9000 are
            // dropped as no-data, and maxOrNull gives null if nothing valid remains, e.g. for an
            // empty grid from a zero-length leg.
            val samplePoints = sampleCorridorPoints(start, end, halfWidthMeter, stepMeter)
            getElevations(source, samplePoints)
                .filterNotNull()
                .filter { !it.isNaN() && it > -9000.0 }
                .maxOrNull()
        }
    }

    // ─── 通用数据获取 ────────────────────────────────────────────────────────────

    /**
     * 获取任意点集的高程，出错时返回等长 null 列表
     */
    @JvmStatic
    fun getElevations(source: ElevationSource, points: List<EfbLatLngPoint>): List<Double?> {
        // Empty input returns at once, so no backend is ever called with an empty list.
        if (points.isEmpty()) return emptyList()
        return try {
            // This when has no else, so it is exhaustive over ElevationSource; a new source type
            // must get its own branch here.
            when (source) {
                is ElevationSource.Gdal -> GdalElevationSampler.sampleElevations(source.tifPath, points.toMutableList())
                is ElevationSource.RgbOffline -> {
                    // The mbtiles path is object-level state on the reader, set immediately before
                    // each read so the read uses this source's file.
                    OfflineTerrainRgbReader.setMbtilesPath(source.mbtilesPath)
                    OfflineTerrainRgbReader.elevationsAt(points, source.zoom)
                }
                is ElevationSource.RgbOnline -> OnlineTerrainRgbReader.fetchElevations(points, source.zoom)
                is ElevationSource.OpenTopoData -> fetchChunkedElevations(source.dataset, points, source.usePost)
            }
        } catch (e: Exception) {
            // The error result keeps the input length, so callers can still match elevations to
            // points by index.
            Log.e("ElevationManager", "getElevations $source: ${e.message}")
            List(points.size) { null }
        }
    }

    /* ─── 供外部使用的入口 ─── */

    /**
     * 计算起止航点的航段安全高度（使用默认参数）
     * @param source 高程数据源
     */
    @JvmStatic
    fun getDefaultSegmentSafeAltitude(
        source: ElevationSource,
        startPoint: EfbLatLngPoint,
        endPoint: EfbLatLngPoint
    ): SegmentSafetyResult? = getSegmentSafeAltitude(source, startPoint, endPoint)

    /**
     * 计算起止航点的航段安全高度
     * @param source 高程数据源
     */
    @JvmStatic
    fun getSegmentSafeAltitude(
        source: ElevationSource,
        startPoint: EfbLatLngPoint,
        endPoint: EfbLatLngPoint,
        halfWidthMeter: Double = 10_000.0,
        stepMeter: Double = 200.0,
        lowMarginMeter: Double = 200.0,
        highMarginMeter: Double = 300.0,
        elevationThreshold: Double = 200.0,
    ): SegmentSafetyResult? {
        return try {
            // The elvis return exits with null when the corridor has no valid elevation, so no
            // result is built from missing data.
            val maxElev = corridorElevation(source, startPoint, end = endPoint, halfWidthMeter, stepMeter) ?: return null
            maxElev.let { SegmentSafetyResult.Factory.create(it, lowMarginMeter, highMarginMeter, elevationThreshold) }
        } catch (e: Exception) {
            // Any exception during the corridor work, including geometry or sampler errors, is
            // logged and becomes null rather than propagating.
            Log.e("ElevationManager", "getSegmentSafeAltitude: ${e.message}")
            null
        }
    }

    // ─── OpenTopoData 批量获取 ────────────────────────────────────────────────────

    /**
     * 将点列表按 100 点限制分批，逐批调用 OpenTopoData API，
     * 结果按原始顺序拼接后返回。失败的批次对应位置为 null。
     */
    private fun fetchChunkedElevations(
        dataset: String,
        points: List<EfbLatLngPoint>,
        forcePost: Boolean
    ): List<Double?> {
        if (points.isEmpty()) return emptyList()
        // Every slot starts as null; chunk c's value at offset o lands at c*100 + o, e.g. chunk 2
        // offset 5 goes to slot 205.
        val result = arrayOfNulls<Double>(points.size)
        points.chunked(100)
            .forEachIndexed { index, chunk ->
                val chunkResult = try {
                    // Chunks of 10 points or fewer use GET unless POST is forced; larger ones
                    // always use POST, e.g. 250 points become chunks of 100, 100 and 50, all sent
                    // by POST.
                    if (forcePost || chunk.size > 10) fetchElevationsByPost(dataset, chunk)
                    else fetchElevationsByGet(dataset, chunk)
                } catch (e: Exception) {
                    // A failing chunk only nulls its own slots; the remaining chunks are still
                    // requested.
                    Log.e("ElevationManager", "OpenTopoData[$dataset] chunk$index: ${e.message}")
                    List(chunk.size) { null }
                }
                chunkResult.forEachIndexed { offset, elevation -> result[index * 100 + offset] = elevation }
            }
        return result.toList()
    }

    /**
     * 生成走廊采样点：
     * - 主轴按 stepMeter 插值（端点始终包含）
     * - 横向左右各 halfSteps 个点
     * - 总点数超过约 80000 时自动向下调整 halfSteps
     */
    private fun sampleCorridorPoints(
        start: EfbLatLngPoint,
        end: EfbLatLngPoint,
        halfWidthMeter: Double,
        stepMeter: Double
    ): List<EfbLatLngPoint> {
        // A zero-length leg or non-positive half width gives no points, which makes
        // corridorElevation return null.
        val lengthM = GeoTools.computeDistanceBetween(start, end)
        if (lengthM <= 0 || halfWidthMeter <= 0) return emptyList()

        val bearing = GeoTools.bearingTo(start, end)
        val leftBearing  = ((bearing - 90.0 + 360.0) % 360.0).toFloat()
        val rightBearing = ((bearing + 90.0) % 360.0).toFloat()

        // mainSteps is floor(length/step), at least 1, e.g. a 50 km leg with 200 m steps gives 250
        // steps and 251 centre points.
        val mainSteps = maxOf(1, (lengthM / stepMeter).toInt())
        // With the defaults, halfSteps = 10000/200 = 50, so each cross-row has 2*50+1 = 101
        // points.
        var halfSteps = maxOf(1, (halfWidthMeter / stepMeter).toInt())
        // Caps the total near 80000 points; for a 200 km leg, mainSteps = 1000, maxHalfSteps =
        // 80000/1001 - 1 = 78, and because 78 < 100, halfSteps drops to 39, giving 1001*79 = 79079
        // points.
        val maxHalfSteps = (80000 / (mainSteps + 1) - 1)
        if (maxHalfSteps < halfSteps * 2) {
            halfSteps = maxOf(1, maxHalfSteps / 2)
        }
        // Recomputed from the final halfSteps so the outermost offset still reaches
        // halfWidthMeter, e.g. 10000/39 ≈ 256 m spacing after the cap.
        val halfStepSize = halfWidthMeter / halfSteps

        val points = ArrayList<EfbLatLngPoint>((mainSteps + 1) * (2 * halfSteps + 1))
        for (i in 0..mainSteps) {
            // t runs from 0 to 1 inclusive, so both leg ends are centre points; interpolation is
            // linear in lat/lng, not along a great circle.
            val t = i.toDouble() / mainSteps
            val central = EfbLatLngPoint(
                start.lat + (end.lat - start.lat) * t,
                start.lng + (end.lng - start.lng) * t
            )
            points.add(central)
            for (k in 1..halfSteps) {
                val dist = k * halfStepSize
                // Every row is offset with the bearings computed once at the start point, not
                // recomputed per centre point.
                points.add(GeoTools.destinationPoint(central, dist, leftBearing))
                points.add(GeoTools.destinationPoint(central, dist, rightBearing))
            }
        }
        return points
    }

    // ─── 剖面高程获取 ────────────────────────────────────────────────────────────

    /**
     * 航线高程剖面获取，按 config.strategy 分派：
     *
     *   BRESENHAM         Gdal / RgbOffline 逐段沿线采样；其他源降级到 LOD_ADAPTIVE
     *   TERRAIN_ADAPTIVE  超采样后按地形特征精简至 maxPoints
     *   其他              按固定步长 / 固定点数 / LOD 步长等距插值采样
     *
     * 航点少于 2 个或出错时返回空列表。
     */
    @JvmStatic
    fun getElevationProfile(
        source: ElevationSource,
        waypoints: List<EfbLatLngPoint>,
        config: ElevationProfileConfig
    ): List<ElevationProfilePoint> {
        // A profile needs at least one segment; fewer than two waypoints return an empty list.
        if (waypoints.size < 2) return emptyList()
        Log.d("ElevationManager", "getElevationProfile src=$source " +
                "strategy=${config.strategy} maxPts=${config.maxPoints} minStep=${config.minStepMeter}")
        return try {
            // Any strategy other than BRESENHAM or TERRAIN_ADAPTIVE falls through to
            // profileFixedStep.
            when (config.strategy) {
                ElevationProfileStrategy.BRESENHAM        -> profileBresenham(source, waypoints)
                ElevationProfileStrategy.TERRAIN_ADAPTIVE -> profileTerrainAdaptive(source, waypoints, config)
                else                                       -> profileFixedStep(source, waypoints, config)
            }
        } catch (e: Exception) {
            Log.e("ElevationManager", "getElevationProfile $source: ${e.message}")
            emptyList()
        }
    }

    // ── BRESENHAM：源专属沿线采样（Gdal / RgbOffline） ──

    private fun profileBresenham(source: ElevationSource, waypoints: List<EfbLatLngPoint>): List<ElevationProfilePoint> {
        val result = ArrayList<ElevationProfilePoint>()
        // Each adjacent waypoint pair from windowed(2) is sampled on its own, giving one list of
        // (point, elevation) pairs per segment.
        val segPairs: List<List<Pair<EfbLatLngPoint, Double?>>> = when (source) {
            is ElevationSource.Gdal -> waypoints.windowed(2).map { seg ->
                GdalElevationSampler.sampleLineProfile(source.tifPath, seg)
            }
            is ElevationSource.RgbOffline -> {
                OfflineTerrainRgbReader.setMbtilesPath(source.mbtilesPath)
                waypoints.windowed(2).map { seg ->
                    OfflineTerrainRgbReader.sampleAlongPath(seg, source.zoom)
                }
            }
            is ElevationSource.RgbOnline -> {
                Log.w("ElevationManager", "Bresenham 不支持 RgbOnline，降级到 LOD_ADAPTIVE 500点")
                // The fallback uses a new config with only the strategy set, so the caller's
                // maxPoints and minStepMeter are replaced by the config's defaults.
                return profileFixedStep(source, waypoints, ElevationProfileConfig(strategy = ElevationProfileStrategy.LOD_ADAPTIVE))
            }
            is ElevationSource.OpenTopoData -> {
                Log.w("ElevationManager", "Bresenham 不支持 OpenTopoData，降级到 LOD_ADAPTIVE 500点")
                return profileFixedStep(source, waypoints, ElevationProfileConfig(strategy = ElevationProfileStrategy.LOD_ADAPTIVE))
            }
        }
        for ((si, seg) in segPairs.withIndex()) {
            // Later segments skip their first sample, so a shared waypoint is not added twice when
            // the sampler returns it as that segment's first point.
            val startIdx = if (si == 0) 0 else 1
            val endIdx = seg.size
            // The end bound works out to seg.size in both cases, e.g. startIdx 1 and size 20 give
            // min(20, 19)+1 = 20; an empty later segment makes subList(1, 0) throw, which
            // getElevationProfile turns into an empty list.
            val trimmed = seg.subList(startIdx, minOf(endIdx, seg.size - startIdx) + startIdx)
            for ((pi, pair) in trimmed.withIndex()) {
                val geo = pair.first
                val elev = pair.second
                // isLast marks the final element of the trimmed list, which is tagged as waypoint
                // si+1; the very first point is waypoint 0, and all others get -1.
                val isLast = pi == endIdx - startIdx - 1
                val wpIdx = when {
                    si == 0 && pi == 0 -> si
                    isLast -> si + 1
                    else -> -1
                }
                result.add(ElevationProfilePoint(geo, elev, wpIdx >= 0, wpIdx))
            }
        }
        return result
    }

    // ── 等距插值（FIXED_STEP / FIXED_COUNT / LOD_ADAPTIVE）→ 全部采样 ──

    private fun profileFixedStep(
        source: ElevationSource,
        waypoints: List<EfbLatLngPoint>,
        config: ElevationProfileConfig
    ): List<ElevationProfilePoint> {
        val totalDistM = waypoints.windowed(2)
            .sumOf { GeoTools.computeDistanceBetween(it[0], it[1]) }
        // This when has no else, so every strategy is listed; FIXED_COUNT spreads maxPoints
        // evenly, e.g. 100 km with maxPoints 501 gives 200 m, and LOD_ADAPTIVE uses
        // total/maxPoints; both have minStepMeter as a floor.
        val effectiveStep = when (config.strategy) {
            ElevationProfileStrategy.BRESENHAM, ElevationProfileStrategy.TERRAIN_ADAPTIVE -> config.minStepMeter
            ElevationProfileStrategy.FIXED_STEP  -> config.minStepMeter
            ElevationProfileStrategy.FIXED_COUNT -> (totalDistM / (config.maxPoints - 1).coerceAtLeast(1)).coerceAtLeast(config.minStepMeter)
            ElevationProfileStrategy.LOD_ADAPTIVE-> maxOf(config.minStepMeter, totalDistM / config.maxPoints)
        }

        val points = mutableListOf<EfbLatLngPoint>()
        val wpMarks = mutableMapOf<Int, Int>()
        for (segIdx in 0 until waypoints.size - 1) {
            val a = waypoints[segIdx]; val b = waypoints[segIdx + 1]
            val segM = GeoTools.computeDistanceBetween(a, b)
            // At least 2 steps per segment, e.g. a 1 km segment at a 300 m step gives ceil(3.33) =
            // 4 steps.
            val steps = maxOf(2, ceil(segM / effectiveStep).toInt())
            // Later segments start at s = 1 because their s = 0 point is the previous segment's
            // end waypoint.
            for (s in (if (segIdx == 0) 0 else 1)..steps) {
                val t = s / steps.toDouble()
                val lat = a.lat + (b.lat - a.lat) * t
                val lng = a.lng + (b.lng - a.lng) * t
                // The final sample reuses b itself, so waypoint coordinates are exact rather than
                // interpolated.
                val point = if (t >= 1.0) b else EfbLatLngPoint(lat, lng)
                val idx = points.size
                // wpMarks maps an output index to its waypoint number; every other index is absent
                // and is reported as -1.
                if (segIdx == 0 && s == 0) wpMarks[idx] = 0
                if (s == steps) wpMarks[idx] = segIdx + 1
                points.add(point)
            }
        }

        // All samples go out in one batch call, so OpenTopoData chunking and error fallback apply
        // to the whole route.
        val elevations = getElevations(source, points)
        return points.mapIndexed { i, geo ->
            val wpIdx = wpMarks[i]
            // getOrElse yields null for any index past the end of a shorter elevation list.
            ElevationProfilePoint(geo, elevations.getOrElse(i) { null }, wpIdx != null, wpIdx ?: -1)
        }
    }

    // ── TERRAIN_ADAPTIVE：超采样 → 局部特征判别 → 保留 N 点（排序精简） ──

    /**
     * TERRAIN_ADAPTIVE
     *
     * 策略：
     *   1. 采样预算 = maxPoints × oversampleFactor，按总长均分得全局步长
     *   2. 各段按长度占比分配采样数，确定局部步长后等距插值
     *   3. 以点到前后两点连线的归一化距离为重要度，保留前 maxPoints 个点及所有航点、首尾点
     */
    private fun profileTerrainAdaptive(
        source: ElevationSource,
        waypoints: List<EfbLatLngPoint>,
        config: ElevationProfileConfig
    ): List<ElevationProfilePoint> {
        val totalDistM = waypoints.windowed(2).sumOf { GeoTools.computeDistanceBetween(it[0], it[1]) }

        // 全局步长：总采样预算 = maxPoints × oversampleFactor，按总长均分
        val totalSamples = config.maxPoints * config.oversampleFactor
        // For example, 100 km with maxPoints 500 and oversampleFactor 4 gives 2000 samples and a
        // 50 m global step, unless minStepMeter is larger.
        val globalStepM = maxOf(config.minStepMeter, totalDistM / totalSamples.toDouble())

        // ── 均匀密集采样（所有点保留，不逐段精简） ──
        val points = mutableListOf<EfbLatLngPoint>()
        val wpMarks = mutableMapOf<Int, Int>()
        for (segIdx in 0 until waypoints.size - 1) {
            val a = waypoints[segIdx]; val b = waypoints[segIdx + 1]
            val segM = GeoTools.computeDistanceBetween(a, b)
            // 本段采样数按长度占比分配（至少 4 个），步长不小于 minStepMeter
            val segSamples = maxOf(4, (2.0 * (totalSamples.toDouble() * segM / totalDistM.coerceAtLeast(1.0))).toInt())
            val localStepM = minOf(globalStepM, segM / segSamples)
            val steps = maxOf(2, ceil(segM / maxOf(config.minStepMeter, localStepM)).toInt())
            for (s in (if (segIdx == 0) 0 else 1)..steps) {
                val t = s / steps.toDouble()
                val lat = a.lat + (b.lat - a.lat) * t
                val lng = a.lng + (b.lng - a.lng) * t
                if (segIdx == 0 && s == 0) wpMarks[points.size] = 0
                if (s == steps) wpMarks[points.size] = segIdx + 1
                points.add(if (t >= 1.0) b else EfbLatLngPoint(lat, lng))
            }
        }

        Log.d("ElevationManager", "TERRAIN_ADAPTIVE: 总长=${totalDistM.toInt()}m " +
                "全局细步长=${globalStepM.toInt()}m 超采样=${points.size}点 " +
                "目标≤${config.maxPoints}点 src=$source")

        // ── 一键读取全部采样点高程（不逐段读取） ──
        val elevations = getElevations(source, points)
        val n = points.size
        if (n == 0) return emptyList()

        // ── 按重要度排序精简：保留 maxPoints 个点，航点与首尾点始终保留 ──
        val wpIndices = wpMarks.keys.toMutableSet()
        // The first and last indices are always protected alongside the waypoints, which also
        // keeps idx-1 and idx+1 in range when scoring.
        wpIndices.add(0); wpIndices.add(n - 1)

        // 走线累积距离
        val cumDist = DoubleArray(n); for (i in 1 until n) cumDist[i] = cumDist[i - 1] + GeoTools.computeDistanceBetween(points[i - 1], points[i])
        val totalPathM = if (cumDist[n - 1] > 0) cumDist[n - 1] else 1.0
        // Elevations are scaled to 0..1 by the min and max of non-null values, with the span at
        // least 1 m; nulls count as elevMin, and if all are null the range becomes 0..1.
        val validElevs= elevations.filterNotNull(); val elevMin = validElevs.minOrNull() ?: 0.0
        val elevMax   = validElevs.maxOrNull() ?: elevMin + 1.0; val elevSpan= (elevMax - elevMin).coerceAtLeast(1.0)

        // 逐点计算重要度分数（到前后两点连线的归一化距离）
        val scores = DoubleArray(n) { idx ->
            if (idx in wpIndices) return@DoubleArray Double.MAX_VALUE
            val t = cumDist[idx] / totalPathM
            val z = elevations.getOrNull(idx)
            val vert = ((z ?: elevMin) - elevMin) / elevSpan
            val prevT = cumDist[idx - 1] / totalPathM
            val prevV = ((elevations.getOrNull(idx - 1) ?: elevMin) - elevMin) / elevSpan
            val nextT = cumDist[idx + 1] / totalPathM
            val nextV = ((elevations.getOrNull(idx + 1) ?: elevMin) - elevMin) / elevSpan
            val dx = nextT - prevT; val dy = nextV - prevV
            val len = sqrt(dx * dx + dy * dy)
            // Perpendicular distance in normalised (distance, elevation) space from the point to
            // its neighbours' chord, e.g. neighbours (0,0) and (0.02,0) with the point at
            // (0.01,0.5) give |0.5*0.02 - 0|/0.02 = 0.5; flat or straight stretches score 0.
            if (len < 1e-9) 0.0 else abs((vert - prevV) * dx - (t - prevT) * dy) / len
        }

        // 降序排列后取前 maxPoints 个，再并入航点
        val kept = (0 until n).sortedWith(ElevationIndexComparator(scores)).take(config.maxPoints)
            .toSortedSet(); kept.addAll(wpIndices)

        Log.d("ElevationManager", "TERRAIN_ADAPTIVE: 精简后=${kept.size}点")

        // Each kept index keeps its waypoint tag and its elevation, which is null if that read
        // failed.
        return kept.map { idx ->
            val wpIdx = wpMarks[idx]
            ElevationProfilePoint(points[idx], elevations.getOrNull(idx), wpIdx != null, wpIdx ?: -1)
        }
    }


    // ── 工具方法 ──

    /** GET 请求：坐标以 "lat,lng" 表示，"|" 分隔 */
    private fun fetchElevationsByGet(
        dataset: String,
        points: List<EfbLatLngPoint>
    ): List<Double?> {
        // Coordinates are joined as "lat,lng" with "|" and placed into the query string without
        // URL encoding.
        val locParam = points.joinToString("|") { "${it.lat},${it.lng}" }
        val urlStr = "https://api.opentopodata.org/v1/$dataset?locations=$locParam"

        // Connect timeout is 8 s and read timeout is 15 s; parseElevationResponse performs the
        // request and disconnects.
        val conn = URL(urlStr).openConnection() as HttpURLConnection
        conn.connectTimeout = 8000
        conn.readTimeout = 15000
        return parseElevationResponse(conn, points.size)
    }

    /** POST 请求：JSON body */
    private fun fetchElevationsByPost(
        dataset: String,
        points: List<EfbLatLngPoint>
    ): List<Double?> {
        // The JSON body is built by hand, e.g. {"locations":[{"latitude":1.0,"longitude":2.0}]}
        // for one point.
        val jsonBody = buildString {
            append("""{"locations":[""")
            points.forEachIndexed { idx, p ->
                if (idx > 0) append(",")
                append("""{"latitude":${p.lat},"longitude":${p.lng}}""")
            }
            append("]}")
        }

        val url = URL("https://api.opentopodata.org/v1/$dataset")
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.connectTimeout = 8000
        conn.readTimeout = 15000
        conn.setRequestProperty("Content-Type", "application/json")
        conn.doOutput = true

        // use closes the writer and the request stream before the response code is read.
        OutputStreamWriter(conn.outputStream).use { it.write(jsonBody) }

        return parseElevationResponse(conn, points.size)
    }

    /** 解析 API 响应 */
    private fun parseElevationResponse(conn: HttpURLConnection, expectedCount: Int): List<Double?> {
        try {
            // A non-200 status is logged and returns one null per expected point rather than
            // throwing.
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                Log.w("ElevationManager", "OpenTopoData HTTP ${conn.responseCode}")
                return List(expectedCount) { null }
            }

            val body = conn.inputStream.bufferedReader().use { it.readText() }
            val json = JSONObject(body)
            val results = json.getJSONArray("results")

            // The result length follows the API's results array, not expectedCount; a JSON null
            // elevation maps to a Kotlin null.
            return (0 until results.length()).map { i ->
                val obj = results.getJSONObject(i)
                if (obj.isNull("elevation")) null else obj.getDouble("elevation")
            }
        } finally {
            // Disconnect runs on every path, including exceptions, which still propagate to
            // fetchChunkedElevations' catch.
            conn.disconnect()
        }
    }
}

/** 比较器：按分数降序，分数大的排前面 */
private class ElevationIndexComparator(val values: DoubleArray) : Comparator<Int> {
    /**
     * The arguments are swapped in Double.compareTo so larger scores sort first.
     */
    override fun compare(o1: Int, o2: Int): Int = values[o2].compareTo(values[o1])
}
