/*
 * Carries optional operator position, identity and classification values as one Parcelable record;
 * every field starts null, so readers must handle absent data.
 */
package com.vellerio.remotescanner.di.persistence.drone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Latitude and longitude are stored as strings, unlike the numeric altitude, so any arithmetic on
 * them needs parsing first.
 */
@Parcelize
data class OperatorInfo(
    var operatorLatitude: String? = null,
    var operatorLongitude: String? = null,
    var operatorId: String? = null,
    var operatorIdType: Int? = null,
    var operatorLocationType: String? = null,
    var operatorAltitudeGeo: Double? = null,
    var category: String? = null,
    var classValue: String? = null,
    var classificationType: String? = null
):Parcelable {

}
