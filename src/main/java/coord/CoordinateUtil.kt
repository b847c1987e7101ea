package coord

import com.brilator.utils.CoordinateTransform

/**
 * WGS84 positions onto the GCJ-02 datum that AMap's map draws in. Arrays are {longitude,
 * latitude}.
 */
object CoordinateUtil {
    /**
     * CoordinateTransform takes the offset off a GCJ-02 point; adding the offset at the WGS84
     * point gives its GCJ-02 position to about a metre. Outside China the point is kept.
     */
    @JvmStatic
    fun convert(lng: Double, lat: Double): DoubleArray {
        if (!CoordinateTransform.isInChina(lat, lng)) return doubleArrayOf(lng, lat)
        val back = CoordinateTransform.gcj02ToWgs84(lng, lat)
        return doubleArrayOf(2 * lng - back[0], 2 * lat - back[1])
    }
}
