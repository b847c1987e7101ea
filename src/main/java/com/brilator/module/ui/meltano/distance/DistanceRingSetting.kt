/*
 * Holds the user's distance-ring choices as a parcelable data class whose count and spacing are
 * kept as text, as typed, and turns them into map ring options through toRingOptions.
 */
package com.brilator.module.ui.meltano.distance

import android.graphics.Color
import android.os.Parcelable
import com.garsarel.org.oscim.map.model.DistanceRingOptions
import com.garsarel.org.oscim.map.model.DistanceRingUnit
import kotlinx.parcelize.Parcelize

/**
 * 圆环设置
 *
 * @see com.garsarel.org.oscim.map.model.DistanceRingOptions
 */
@Parcelize
data class DistanceRingSetting(
    var ringNumber: String = "3",
    var ringDistance: String = "10",
    var distanceUnit: String = DistanceRingUnit.KM.unit,
    var strokeColor: Int = Color.RED,
    var fillColor: Int = Color.RED,
    var fillAlpha: Float = 1f,
    var followLocation: Boolean = true,
    var showPopup : Boolean = true
    ) : Parcelable {
    fun toRingOptions(): DistanceRingOptions {
        return DistanceRingOptions()
            .ringNumber(ringNumber.toInt())
            .distance(ringDistance.toDouble())
            .distanceUnit(DistanceRingUnit.findEnumByValue(distanceUnit))
            .strokeColor(strokeColor)
            .fillColor(fillColor)
            .fillAlpha(1 - fillAlpha)
    }
}
