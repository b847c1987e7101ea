/*
 * Stores one map point as a parcelable record and formats its latitude and longitude strings
 * through DmsCoordUtil.getLocationNum, converting each half of a comma-separated pair separately.
 */
package com.brilator.module.di.persistence.mapping

import android.os.Parcelable
import com.brilator.utils.DmsCoordUtil
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from constructor properties only, so new fields belong
 * in the constructor.
 */
@Parcelize
data class MapPoint(
    var pointId: String? = null,
    var name: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var latString: String? = null,
    var lngString: String? = null,
    var remark: String? = null,
    var elevation: String? = null,
    var pointType: String? = null,
    var iconType: String? = "0",
    var arrivalTime: String? = null,
    var obstacleAlt: String? = null, // 障碍物高度
    var planeAlt: String? = null, // 飞机高度
    var securityAlt: String? = null, // 安全高度
    var sort: String? = null,
    var trueSpeed: String? = null, // 真速
    var turningMode: String? = null, //转弯方式
    var turningSlope: String? = null, // 转弯坡度
    var time: String? = null
) : Parcelable {

    fun formatLatString(): String {
        // Only the first two comma-separated pieces are converted and rejoined; any further pieces
        // are dropped.
        if (latString?.contains(",") == true) {
            val info = latString?.split(",")
            return "${DmsCoordUtil.getLocationNum(info?.get(0))},${DmsCoordUtil.getLocationNum(info?.get(1))}"
        }
        // A null or comma-free string is passed whole.
        return DmsCoordUtil.getLocationNum(latString)
    }

    /**
     * Mirrors formatLatString for lngString.
     */
    fun formatLngString(): String {
        if (lngString?.contains(",") == true) {
            val info = lngString?.split(",")
            return "${DmsCoordUtil.getLocationNum(info?.get(0))},${DmsCoordUtil.getLocationNum(info?.get(1))}"
        }
        return DmsCoordUtil.getLocationNum(lngString)
    }

}
