/*
 * Parcelable point on an aircraft's track; every field is optional and defaults to null.
 */
package com.brilator.module.ui.flight.lineupboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineupTrackPoint(
    val lat: Double? = null,
    val lng: Double? = null,
    val altitude: String? = null,
    val timestamp: Long? = null
) : Parcelable
