/*
 * A parcelable location sample with position, time, a source label, optional altitude, bearing and
 * speed, and an interpolated flag.
 */
package com.vellerio.remotescanner.data.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackPoint(
    val lat: Double,
    val lng: Double,
    val timestamp: Long,
    val source: String,
    val altitude: Double?,
    val bearing: Float?,
    val speed: Float?,
    val interpolated: Boolean
) : Parcelable
