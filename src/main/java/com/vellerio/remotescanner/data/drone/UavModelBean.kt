/*
 * Holds one UAV model entry as nullable strings, filled by Gson from JSON and passed between
 * Android components through the generated Parcelable code.
 */
package com.vellerio.remotescanner.data.drone

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UavModelBean(
    var startName:String? = null,
    var uavModel: String? = null,
    var uavMake: String? = null,
    var size: String? = null,
):Parcelable {
    override fun toString(): String {
        return "UavModelBean(startName=$startName, uavModel=$uavModel$uavMake, size=$size)"
    }
}
