package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CzAirspaceInfo(
    var id: String? = null,
    var name: String? = null,
    var heightType: Int? = null,
    var minHeight: String? = null,
    var maxHeight: String? = null,
    var rangeType: Int? = null,
    var radius: String? = null,
    var startAngle: String? = null,
    var endAngle: String? = null,
    var pointList: List<CzPointInfo>? = null,
    var colour: String? = null,
    var remark: String? = null,
    var originalDataId: String? = null,
    var planId: String? = null,
    var taskClient: String? = null
) : Parcelable {
    /**
     * Maps fields one to one; rangeType falls back to "0" when it is null, and remark goes to
     * note. The point list stays null when pointList is null.
     */
    fun toFlightPlanAirspace(): FlightPlanAirspace {
        return FlightPlanAirspace(
            id = this.id,
            name = this.name,
            note = this.remark,
            rangeType = this.rangeType?.toString() ?: "0",
            radius = this.radius,
            pointList = this.pointList?.map { it.toFlightPlanPointList() }?.toMutableList()
        )
    }
}
