package com.dj.util.elevation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.garsarel.map.EfbLatLngPoint
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.floor

/**
 * 在线 RGB 编码地形瓦片读取器
 *
 * 直接通过 HTTP 从 MapTiler 下载地形瓦片。
 *
 * MapTiler 瓦片 URL 格式：
 *   `https://api.maptiler.com/tiles/terrain-rgb-v2/{z}/{x}/{y}.webp?key={API_KEY}`
 *
 * 算法：将离散点按 (zoom, tileX, tileY) 分组——同一张 tile 只下载一次，
 *       然后插值所有属于该 tile 的点。
 */
object OnlineTerrainRgbReader {

    private const val TAG = "TerrainRgbReader"

    private var apiKey: String = ""

    fun setApiKey(key: String) {
        apiKey = key
    }

    /** 下载指定瓦片（同步调用，须在子线程/后台调度器中执行） */
    private fun downloadTile(zoom: Int, tileX: Int, tileY: Int): Bitmap? {
        // Without a key every tile fails, so every result is null.
        if (apiKey.isEmpty()) {
            Log.e(TAG, "MapTiler API Key 未设置，请调用 OnlineTerrainRgbReader.setApiKey(BuildConfig.MapTilerApiKey)")
            return null
        }
        // y is the top-down XYZ row, with no TMS flip as in the offline reader.
        val url = "https://api.maptiler.com/tiles/terrain-rgb-v2/$zoom/$tileX/$tileY.webp?key=$apiKey"
        return try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.apply {
                // The timeouts are 8 s to connect and 10 s to read. Tiles are fetched one after
                // another, so each tile can take up to about 18 s.
                connectTimeout = 8000
                readTimeout = 10000
                doInput = true
            }
            try {
                conn.connect()
                val stream: InputStream = conn.inputStream
                // An HTTP error or an undecodable body ends up as null through the catch or
                // decodeStream.
                stream.use { BitmapFactory.decodeStream(it) }
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            Log.e(TAG, "downloadTile zoom=$zoom x=$tileX y=$tileY: ${e.message}")
            null
        }
    }

    /**
     * 批量查询一组地理点的高程（供外部调用）。
     *
     * 所有点按 (zoom, tileX, tileY) 分组 — 同一张 tile 只下载一次，
     * 然后对该 tile 的所有点做插值。
     *
     * @return 与 [points] 一一对应的高程值（米），下载失败则为 null
     */
    fun fetchElevations(points: List<EfbLatLngPoint>, zoom: Int): List<Double?> {
        // ① 所有点转成 (zoom, tileX, tileY, 像素坐标)
        val samples = points.mapIndexed { idx, p ->
            val fx = ElevationSampler.lonToTileX(p.lng, zoom)
            val fy = ElevationSampler.latToTileY(p.lat, zoom)
            val tx = floor(fx).toInt()
            val ty = floor(fy).toInt()
            // 512 is fixed and does not depend on the size of the downloaded bitmap.
            val px = (fx - tx) * 512.0   // 按 512 像素瓦片计算
            val py = (fy - ty) * 512.0
            OnlineTileSample(idx, tx, ty, px, py)
        }

        // ② 按 (zoom, tx, ty) 分组
        val result = arrayOfNulls<Double>(points.size)
        val byTile = samples.groupBy { it.tx to it.ty }

        for ((xy, list) in byTile) {
            val (tx, ty) = xy
            val bmp = downloadTile(zoom, tx, ty)
            if (bmp == null) {
                Log.w(TAG, "下载失败 zoom=$zoom x=$tx y=$ty")
                continue
            }
            for (s in list) {
                result[s.idx] = ElevationSampler.interpolateBitmap(s.px, s.py, bmp)
            }
            // The bitmap is recycled only after all points in its tile have been sampled.
            bmp.recycle()
        }
        return result.toList()
    }
}
