/*
 * Models where elevation data comes from as a sealed hierarchy, so a when over it can cover every
 * variant. The variants are the online OpenTopoData API, an offline GeoTIFF read through GDAL, and
 * offline or online RGB-encoded tiles. Each variant carries only the settings its source needs,
 * such as a dataset name, a file path or a zoom.
 */
package com.dj.util.elevation

/**
 * 表示高程数据的源
 */
sealed class ElevationSource {
    /**
     * 在线API
     */
    data class OpenTopoData(
        val dataset: String = "srtm30m",
        val usePost: Boolean = false
    ) : ElevationSource()

    /**
     * 离线GDAL（原始格式，如GeoTIFF）
     */
    data class Gdal(val tifPath: String) : ElevationSource()

    /**
     * 离线Mapbox/RGB（高度编码图块）
     */
    class RgbOffline(mbtilesPath: String, zoom: Int) : ElevationSource() {
        /**
         * Set once by the constructor; the private setters keep them read-only outside.
         */
        var mbtilesPath: String = mbtilesPath
            private set
        var zoom: Int = zoom
            private set

        /**
         * Two RgbOffline values are equal only when both path and zoom match, which gives the
         * value equality that the data-class siblings get automatically.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RgbOffline) return false
            if (mbtilesPath != other.mbtilesPath) return false
            if (zoom != other.zoom) return false
            return true
        }

        /**
         * Hashes both fields, consistently with equals.
         */
        override fun hashCode(): Int {
            var result = mbtilesPath.hashCode()
            result = 31 * result + zoom.hashCode()
            return result
        }

        /**
         * Prints both fields in the same form a data class would use.
         */
        override fun toString(): String {
            return "RgbOffline(mbtilesPath=$mbtilesPath, zoom=$zoom)"
        }
    }

    /**
     * 在线Mapbox/RGB图块
     */
    data class RgbOnline(val zoom: Int = 14) : ElevationSource()
}
