/*
 * Holds one route element and its point list, and turns it into a FlightPlanAirspace. The
 * conversion maps remark to note and width to radius, and converts each CzPointInfo with its own
 * converter.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CzAirlineInfo(
    /** 唯一标识 **/
    var id: String? = null,
    /** 名称 **/
    var name: String? = null,
    /** 高度类型 **/
    var heightType: Int? = null,
    /** 下限 **/
    var minHeight: String? = null,
    /** 上限 **/
    var maxHeight: String? = null,
    /** 点信息 **/
    var pointList: List<CzPointInfo>? = null,
    /** 颜色 **/
    var colour: String? = null,
    /** 附注 **/
    var remark: String? = null,
    /** 宽度 **/
    var width: String? = null,
    /** 航线id **/
    var planId: String? = null,
    /** CZ航线要素 任务单id **/
    var taskClient: String? = null
) : Parcelable {
    override fun describeContents() = 0

    fun toFlightPlanAirspace(): FlightPlanAirspace {
        // rangeType is always set to "1". heightType, minHeight, maxHeight, colour, planId and
        // taskClient have no counterpart here and are dropped.
        return FlightPlanAirspace(
            id = id,
            name = name,
            note = remark,
            rangeType = "1",
            radius = width,
            pointList = pointList?.map {
                // A null pointList stays null rather than becoming an empty list.
                it.toFlightPlanPointList()
            }?.toMutableList()
        )
    }
}
