/*
 * Holds nullable model and type fields for one drone, all null by default, parcelable between
 * Android components.
 */
package com.vellerio.remotescanner.di.persistence.drone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DroneModelInfo(
    var manufacturer: String? = null,
    var model: String? = null,
    var uaIdType: String? = null,
    var uaIdTypeDes: String? = null,
    var uaType: String? = null,
    var uaTypeDes: String? = null
) : Parcelable
