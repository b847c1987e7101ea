/*
 * Reads elevations from a local MBTiles SQLite file whose tiles are RGB-encoded images, either for
 * a list of points or along a polyline rasterised at one zoom level. Every public call is
 * synchronized, and those that read tiles first go through ensureOpen, which opens the file
 * read-only and fills maxZoom and tileSize; setMbtilesPath must be called before anything can
 * open. Tiles come through loadTilePixels, which gunzips blobs when needed, decodes them into a
 * reused bitmap and keeps ARGB pixel arrays in an LRU cache. close clears the cache, bitmap,
 * handle and maxZoom, so the next call reopens the file.
 */
package com.dj.util.elevation

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.util.LruCache
import com.garsarel.map.EfbLatLngPoint
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.GZIPInputStream
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.floor
import kotlin.math.sinh

/**
 * 离线 RGB 编码 MBTiles 读取器
 *
 * 从本地 .mbtiles 文件直接读取瓦片像素，无需网络。
 * 提供 [elevationsAt] 和 [sampleAlongPath] 两个对外接口。
 *
 * 使用前调用 [setMbtilesPath] 设置文件路径。
 */
object OfflineTerrainRgbReader {

    private const val TAG = "TerrainRgbOfflineReader"

    // bitmap decode 复用 options，避免每次 GC
    private val decodeOptions = BitmapFactory.Options().apply { inMutable = true }

    // 数据库句柄（单例，复用）
    private var database: SQLiteDatabase? = null
    private var mbtilesPath: String? = null

    // 复用 bitmap：每张瓦片 decode 前供 inBitmap 使用，消除堆分配抖动
    private var lastBitmap: Bitmap? = null

    // 检测到的 metadata（由 detectMetadata() 填充）
    private var tileSize: Int = 256
    /**
     * -1 means no usable metadata; ensureOpen refuses to keep a database open while it stays
     * negative, and close resets it.
     */
    private var maxZoom: Int = -1

    // 瓦片缓存：key = "z_x_y"，value = 像素 Int 数组（ARGB）
    private val tileCache = object : LruCache<String, IntArray>(32) {}

    // ─── 内部辅助 ─────────────────────────────────────────────────────────────

    /** Bresenham 光栅化：返回像素坐标列表 */
    private fun rasterLine(x0: Int, y0: Int, x1: Int, y1: Int): List<IntArray> {
        val result = ArrayList<IntArray>()
        var x = x0; var y = y0
        val dx = Math.abs(x1 - x0); val dy = Math.abs(y1 - y0)
        val sx = if (x < x1) 1 else -1; val sy = if (y < y1) 1 else -1
        var err = dx - dy
        while (true) {
            result += intArrayOf(x, y)
            if (x == x1 && y == y1) break
            val e2 = 2 * err
            if (e2 > -dy) { err -= dy; x += sx }
            if (e2 < dx) { err += dx; y += sy }
        }
        return result
    }

    /** 确保数据库已打开，未打开时打开并预检测 metadata */
    private fun ensureOpen(): Boolean {
        // Returning early when already open means metadata is detected only once per opened file.
        if (database?.isOpen == true) return true
        val path = mbtilesPath ?: return false
        val file = File(path)
        if (!file.exists()) {
            return false
        }
        return try {
            database = SQLiteDatabase.openDatabase(
                file.absolutePath, null,
                SQLiteDatabase.OPEN_READONLY or SQLiteDatabase.NO_LOCALIZED_COLLATORS
            )
            detectMetadata()
            // maxZoom stays -1 if the MAX query row was not read or the query threw, so the handle
            // is dropped and callers get no data.
            if (maxZoom < 0) {
                Log.e(TAG, "detectMetadata 未返回有效 maxZoom，关闭数据库")
                database?.close(); database = null
                false
            } else {
                Log.i(
                    TAG, "数据库加载成功 maxZoom=${maxZoom} tileSize=${tileSize}"
                )
                true
            }
        } catch (e: Exception) {
            Log.e(TAG, "数据库打开失败: ${e.message}")
            database?.close(); database = null
            false
        }
    }

    /** 检测 gzip，若需要则解压 */
    private fun gunzipIfNeeded(data: ByteArray): ByteArray {
        // Checks the two gzip magic bytes; the second is compared as a signed byte because Kotlin
        // Byte values above 0x7F are negative.
        return if (data.size >= 2 && data[0].toInt() == 0x1F && data[1].toInt() == 0x8B.toByte().toInt()) {
            GZIPInputStream(ByteArrayInputStream(data)).use { it.readBytes() }
        } else data
    }

    /** 检测数据库 metadata（仅 MAX(zoom_level) 和第一张 tile 的尺寸） */
    private fun detectMetadata() {
        val db = database ?: return
        try {
            // Only the first row's decoded width sets tileSize, so every tile is treated as square
            // and as large as that one.
            db.rawQuery("SELECT MAX(zoom_level) FROM tiles", null).use { c ->
                if (c.moveToFirst()) maxZoom = c.getInt(0)
            }
            // 通过第一张 tile 检测 tileSize
            db.rawQuery("SELECT tile_data FROM tiles LIMIT 1", null).use { c ->
                if (c.moveToFirst()) {
                    val rawData = c.getBlob(0) ?: return
                    val imgData = gunzipIfNeeded(rawData)
                    val bmp = BitmapFactory.decodeByteArray(imgData, 0, imgData.size) ?: return
                    tileSize = bmp.width
                    // 立即作为复用 bitmap（后续所有 decode 都会用）
                    if (lastBitmap != null && lastBitmap != bmp) lastBitmap?.recycle()
                    lastBitmap = bmp
                }
            }
        } catch (e: Exception) {
            // Failures are only logged; ensureOpen then decides from whatever maxZoom holds.
            Log.e(TAG, "detectMetadata: ${e.message}")
        }
    }

    // ─── 核心采样 ─────────────────────────────────────────────────────────────

    /**
     * 将离散点按 (tileX, tmsY) 分组，每张 tile 只解码一次，计算所有点的高程。
     *
     * @param points  地理坐标
     * @param z       缩放级别
     * @return        与 points 一一对应的高程列表
     */
    private fun sampleElevations(points: List<EfbLatLngPoint>, z: Int): List<Double?> {
        val ts = tileSize
        val samples = points.mapIndexed { idx, p ->
            val c = toTileCoord(p.lat, p.lng, z)
            TileSample(idx, c.tileX, c.tmsY, c.px, c.py)
        }
        val result = arrayOfNulls<Double>(points.size)

        // Grouping by tile column and TMS row loads each tile once per call; points whose tile is
        // missing keep null.
        val byTile = samples.groupBy { it.tileX to it.tmsY }
        for ((xy, list) in byTile) {
            val (tx, ty) = xy
            val px = loadTilePixels(z, tx, ty) ?: continue
            for (s in list) {
                // Fractional in-tile coordinates are passed with the whole pixel array and its
                // width for interpolation.
                result[s.idx] = ElevationSampler.interpolateTile(s.px, s.py, px, ts)
            }
        }
        return result.toList()
    }

    /**
     * 从数据库读取瓦片像素（带 LRU 缓存 + bitmap 复用）。
     * @return IntArray ARGB 或 null
     */
    private fun loadTilePixels(zoom: Int, tx: Int, ty: Int): IntArray? {
        // Key includes zoom so tiles from different levels never collide, e.g. "12_3301_2510".
        val key = "${zoom}_${tx}_${ty}"
        tileCache.get(key)?.let { return it }

        val db = database ?: return null
        // tile_row is queried as given, so callers must pass a TMS row, already flipped from XYZ.
        val rawData = db.rawQuery(
            "SELECT tile_data FROM tiles WHERE zoom_level=? AND tile_column=? AND tile_row=?",
            arrayOf(zoom.toString(), tx.toString(), ty.toString())
        ).use { c -> if (c.moveToFirst()) c.getBlob(0) else null } ?: return null

        val imgData = gunzipIfNeeded(rawData)

        // bitmap 复用：新 bitmap 与上次相同尺寸时直接传入 inBitmap
        val opts = decodeOptions
        // Only a bitmap exactly tileSize square is offered for reuse; otherwise the decoder
        // allocates a new one.
        opts.inBitmap = if (lastBitmap?.width == tileSize && lastBitmap?.height == tileSize) {
            lastBitmap
        } else null

        val bmp = BitmapFactory.decodeByteArray(imgData, 0, imgData.size, opts) ?: return null

        val pixels = IntArray(bmp.width * bmp.height)
        // Pixels are copied out before lastBitmap is reassigned, so the cached array stays valid
        // when the next decode overwrites the bitmap.
        bmp.getPixels(pixels, 0, bmp.width, 0, 0, bmp.width, bmp.height)

        // 更新复用 bitmap（下次 decode 会复用这个大小）
        lastBitmap = bmp

        tileCache.put(key, pixels)
        return pixels
    }

    // ─── 公开 API ─────────────────────────────────────────────────────────────

    /**
     * 批量查询一组地理点的高程。
     *
     * - 按 (zoom, tileX, tmsY) 分组读取，同一张 tile 只解码一次
     * - 在 tile 内按像素坐标插值，无需网络
     * - 自动检测 gzip / tileSize
     *
     * @param points  经纬度列表
     * @param zoom    缩放级别，null 表示自动取数据库最大 zoom
     * @return        与 points 一一对应的高程值（米），查询失败则为 null
     */
    @Synchronized
    fun elevationsAt(points: List<EfbLatLngPoint>, zoom: Int? = null): List<Double?> {
        // Even on failure the result has one null per point, keeping indices aligned with the
        // input.
        if (!ensureOpen()) return List(points.size) { null }
        val zoomLevel = zoom ?: maxZoom
        if (zoomLevel < 0) return List(points.size) { null }
        return sampleElevations(points, zoomLevel)
    }

    /**
     * 沿路径采样高程剖面线。
     *
     * 算法：按 zoom 将路径点投影为像素坐标，Bresenham 沿线遍历，
     *   逐点读取所在 tile（带 LRU 缓存）。
     *
     * @param geoPoints 路径经纬度列表
     * @param zoom      缩放级别，null 表示自动取数据库最大 zoom
     * @return          列表 of (地理坐标, 高程米)
     */
    @Synchronized
    fun sampleAlongPath(
        geoPoints: List<EfbLatLngPoint>,
        zoom: Int? = null
    ): List<Pair<EfbLatLngPoint, Double?>> {
        // Fewer than two points form no segment, so the result is empty rather than null-filled.
        if (geoPoints.size < 2) return emptyList()
        if (!ensureOpen()) return emptyList()

        val zoomLevel = zoom ?: maxZoom
        if (zoomLevel < 0) return emptyList()
        val ts = tileSize
        // Tiles per axis; world pixel coordinates run from 0 to scale times ts.
        val scale = 1 shl zoomLevel

        // ① 遍历所有路径点 → 收集全部像素点
        val allPixels = ArrayList<IntArray>()
        for (i in 0 until geoPoints.size - 1) {
            val p1 = geoPoints[i]; val p2 = geoPoints[i + 1]
            // Scaling tile coordinates by tile size gives global XYZ pixels, e.g. tile value 10.5
            // at ts 256 is pixel 2688.
            val sx = (ElevationSampler.lonToTileX(p1.lng, zoomLevel) * ts).toInt()
            val sy = (ElevationSampler.latToTileY(p1.lat, zoomLevel) * ts).toInt()
            val ex = (ElevationSampler.lonToTileX(p2.lng, zoomLevel) * ts).toInt()
            val ey = (ElevationSampler.latToTileY(p2.lat, zoomLevel) * ts).toInt()
            val pts = rasterLine(sx, sy, ex, ey)
            // 线段末尾点已被下一个线段覆盖，避免重复
            val take = if (i < geoPoints.size - 2) pts.size - 1 else pts.size
            for (k in 0 until take) allPixels.add(pts[k])
        }

        // ② 按原序采样，复用 loadTilePixels（自带 LRU + bitmap 复用，无需显式分组）
        val result = ArrayList<Pair<EfbLatLngPoint, Double?>>()
        for ((px, py) in allPixels) {
            // Division and remainder split a world pixel into tile and offset, e.g. px 700 with ts
            // 256 gives tile 2, offset 188.
            val tx = px / ts; val tmsY = py / ts
            val fx = px % ts; val fy = py % ts
            // The XYZ row is flipped to TMS as scale-1-y; at zoom 3 row 2 becomes 5.
            val tilePixels = loadTilePixels(zoomLevel, tx, scale - 1 - tmsY)
            // The pixel's colour is converted directly, with no interpolation between neighbours.
            val elev = if (tilePixels != null && fx in 0 until ts && fy in 0 until ts) {
                ElevationSampler.colorToElevation(tilePixels[fy * ts + fx])
            } else null

            // Inverse Web Mercator for the pixel's top-left corner; longitude 0 falls at px equal
            // to half of ts times scale.
            val lng = px.toDouble() / ts / scale * 360.0 - 180.0

            // Latitude is atan(sinh(pi·(1−2y))), with y the pixel row divided by the world height
            // ts·scale.
            val lat = Math.toDegrees(
                atan(sinh(PI - 2.0 * PI * py.toDouble() / ts / scale))
            )
            result += EfbLatLngPoint(lat, lng) to elev
        }

        Log.d(TAG, "RGB Bresenham z=$zoomLevel pts=${result.size}")
        return result
    }

    /**
     * 设置 MBTiles 文件路径（切换数据文件时调用，会自动关闭旧数据库）。
     */
    @Synchronized
    fun setMbtilesPath(path: String) {
        // The same path is a no-op, keeping the open database and its cache.
        if (mbtilesPath == path) return
        // Closing first ensures cached tiles from the old file never answer for the new one.
        close()
        mbtilesPath = path
        Log.d(TAG, "已设置新的 MBTiles 路径: $path")
    }

    /**
     * 关闭数据库，释放资源。
     */
    @Synchronized
    fun close() {
        // Resetting maxZoom below makes ensureOpen re-detect metadata when the file is reopened.
        tileCache.evictAll()
        lastBitmap?.recycle(); lastBitmap = null
        database?.close()
        database = null
        maxZoom = -1
    }

    /** 内部：经纬度 → 瓦片坐标（TMS Y）+ 瓦片内像素 */
    private fun toTileCoord(lat: Double, lon: Double, z: Int): TileCoord {
        val fx = ElevationSampler.lonToTileX(lon, z)
        val fy = ElevationSampler.latToTileY(lat, z)
        val tx = floor(fx).toInt()
        val xyzY = floor(fy).toInt()
        // MBTiles 使用 TMS 坐标系（Y 从南到北），需要倒置 XYZ Y
        val tmsY = (1 shl z) - 1 - xyzY
        // Offsets are the fractional parts scaled by tileSize, so each lies in [0, tileSize).
        return TileCoord(tx, tmsY, (fx - tx) * tileSize, (fy - xyzY) * tileSize)
    }

    /**
     * Output of toTileCoord: tile column, TMS row and fractional in-tile pixel offsets.
     */
    private data class TileCoord(val tileX: Int, val tmsY: Int, val px: Double, val py: Double)
    /**
     * Adds the point's input index so sampleElevations can write each result back in input order.
     */
    private data class TileSample(val idx: Int, val tileX: Int, val tmsY: Int, val px: Double, val py: Double) {
        override fun toString(): String = "Meta(idx=$idx, tileX=$tileX, tmsY=$tmsY, px=$px, py=$py)"
    }
}
