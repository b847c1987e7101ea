/*
 * Holds an operator's ID, location, altitude and classification as a Parcelable value; every field
 * is optional except distance, which defaults to zero.
 */
package com.dj.remotescanner.di.opendroneid.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OperatorInfo(
    var operatorId: String? = null,
    var operatorIdType: Int? = null,
    var operatorLocationType:String? = null,
    var operatorAltitudeGeo: Double? = null,
    var operatorLatitude: Double? = null,
    var operatorLongitude: Double? = null,
    var category: String? = null,
    var classValue: String? = null,
    var classificationType: String? = null,
    var distance:Float = 0F
): Parcelable
