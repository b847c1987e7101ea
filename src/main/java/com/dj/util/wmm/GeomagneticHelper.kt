/*
 * Keeps one lazily loaded magnetic model and answers field queries from it. init must run first.
 * It loads the first .cof asset once; if there is none, the model stays unset and every query
 * throws IllegalStateException. Queries remember only the last position and its result, and return
 * that result when all three inputs repeat exactly.
 */
package com.dj.util.wmm

import android.content.Context
import com.garsarel.utils.LogUtil
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 基于 WMM 的磁场计算辅助类
 */
object GeomagneticHelper {

    private var model: WorldMagneticModel? = null

    private var lastLatitude = 0.0
    private var lastLongitude = 0.0
    private var lastAltitude = 0.0
    private var cachedField: MagneticField? = null

    fun magneticField(latitude: Double, longitude: Double): MagneticField =
        magneticFieldAt(latitude, longitude, 0.0)

    fun magneticFieldAt(latitude: Double, longitude: Double, altitudeMeters: Double): MagneticField {
        // A first call at (0, 0, 0) matches the initial zeros, but cachedField is still null, so
        // it falls through to a real calculation.
        if (lastLatitude == latitude && lastLongitude == longitude && lastAltitude == altitudeMeters) {
            cachedField?.let { return it }
        }
        val m = model ?: throw IllegalStateException("GeomagneticUtil 请先初始化")
        val field = m.calculate(latitude, longitude, altitudeMeters)
        LogUtil.e("GeomagneticUtil", "calculate magneticField:${field}")
        lastLatitude = latitude
        lastLongitude = longitude
        lastAltitude = altitudeMeters
        cachedField = field
        return field
    }

    fun init(context: Context) {
        // Only the first successful load sets the model; later calls do nothing once it exists.
        if (model == null) {
            val cofAsset = findCofAsset(context)
            if (cofAsset == null) {
                LogUtil.e("GeomagneticUtil", "readFirstCofFileFromAssets null")
                return
            }
            BufferedReader(InputStreamReader(context.assets.open(cofAsset))).use {
                model = WorldMagneticModel.Companion.fromCof(it)
            }
        }
    }
}
