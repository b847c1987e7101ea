/*
 * Records an ID, manufacturer, model and Long timestamp as one Parcelable data class; every field
 * is nullable and mutable.
 */
package com.vellerio.remotescanner.di.persistence.drone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UasItem(
    var uasId: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var timestamp: Long? = null
):Parcelable {

}
