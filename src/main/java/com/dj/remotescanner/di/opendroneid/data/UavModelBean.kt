/*
 * One UAV model entry that Gson fills from uav.json; @Keep stops shrinking from renaming the
 * fields Gson matches by name.
 */
package com.dj.remotescanner.di.opendroneid.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class UavModelBean(
    var startName: String? = null,
    var uavModel: String? = null,
    var uavMake: String? = null,
    var size: String? = null
) : Parcelable
