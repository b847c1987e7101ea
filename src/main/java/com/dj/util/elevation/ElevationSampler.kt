/*
 * Turns terrain-tile pixels into elevations in meters and samples them between pixel centers.
 * colorToElevation decodes one packed color. Both interpolators clamp a fractional pixel position
 * to the tile, read the four surrounding pixels through colorToElevation, and blend first along x,
 * then along y. lonToTileX and latToTileY give fractional Web Mercator tile coordinates that
 * callers can turn into pixel positions.
 */
package com.dj.util.elevation

import android.graphics.Bitmap
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

/**
 * 从地形瓦片解码高程并双线性插值采样。
 * 适配 Mapbox 风格的 RGB 编码：
 *   elevation = (R*65536 + G*256 + B) * 0.1 - 10000
 */
object ElevationSampler {

    /** ARGB 像素 → 高程（米） */
    fun colorToElevation(colorInt: Int): Double {
        // Alpha bits are masked off. Example: R=1, G=134, B=160 gives 100000 * 0.1 - 10000 = 0 m.
        val red = (colorInt shr 16) and 0xFF
        val green = (colorInt shr 8) and 0xFF
        val blue = colorInt and 0xFF
        // 解码
        return (red * 65536.0 + green * 256.0 + blue) * 0.1 - 10000.0
    }

    /** 从 Bitmap 双线性插值采样高程 */
    fun interpolateBitmap(exactPixelX: Double, exactPixelY: Double, bitmap: Bitmap): Double {
        val w = bitmap.width
        val h = bitmap.height
        // Indices are clamped to the bitmap, so at the last column or row x1 equals x0 and the
        // fraction has no effect. Example: x=10.25 reads columns 10 and 11 with fx=0.25.
        val x0 = floor(exactPixelX).toInt().coerceIn(0, w - 1)
        val y0 = floor(exactPixelY).toInt().coerceIn(0, h - 1)
        val x1 = (x0 + 1).coerceIn(0, w - 1)
        val y1 = (y0 + 1).coerceIn(0, h - 1)
        val fx = exactPixelX - x0
        val fy = exactPixelY - y0

        val e00 = colorToElevation(bitmap.getPixel(x0, y0))
        val e10 = colorToElevation(bitmap.getPixel(x1, y0))
        val e01 = colorToElevation(bitmap.getPixel(x0, y1))
        val e11 = colorToElevation(bitmap.getPixel(x1, y1))

        val top = e00 + (e10 - e00) * fx
        val bot = e01 + (e11 - e01) * fx
        return top + (bot - top) * fy
    }

    /** 从缓存的像素数组（IntArray）双线性插值采样 */
    fun interpolateTile(exactPixelX: Double, exactPixelY: Double, pixels: IntArray, tileWidth: Int): Double {
        val x0 = floor(exactPixelX).toInt().coerceIn(0, tileWidth - 1)
        // pixels is read as a row-major square tile, so the y index is also clamped by tileWidth.
        val y0 = floor(exactPixelY).toInt().coerceIn(0, tileWidth - 1)
        val x1 = (x0 + 1).coerceIn(0, tileWidth - 1)
        val y1 = (y0 + 1).coerceIn(0, tileWidth - 1)
        val fx = exactPixelX - x0
        val fy = exactPixelY - y0

        val e00 = colorToElevation(pixels[y0 * tileWidth + x0])
        val e10 = colorToElevation(pixels[y0 * tileWidth + x1])
        val e01 = colorToElevation(pixels[y1 * tileWidth + x0])
        val e11 = colorToElevation(pixels[y1 * tileWidth + x1])

        val top = e00 + (e10 - e00) * fx
        val bot = e01 + (e11 - e01) * fx
        return top + (bot - top) * fy
    }

    /** 经度 → 瓦片 X 坐标（含小数） */
    fun lonToTileX(lon: Double, zoom: Int): Double {
        return 2.0.pow(zoom) * ((lon + 180.0) / 360.0)
    }

    /** 纬度 → 瓦片 Y 坐标（含小数） */
    fun latToTileY(lat: Double, zoom: Int): Double {
        val scale = 2.0.pow(zoom)
        val latRad = Math.toRadians(lat)
        // Example: latitude 0 at zoom 1 gives ln(1)=0 and Y=1.0, the middle row; northern
        // latitudes give smaller Y.
        return scale * (1.0 - ln(tan(latRad) + 1.0 / cos(latRad)) / PI) / 2.0
    }
}
