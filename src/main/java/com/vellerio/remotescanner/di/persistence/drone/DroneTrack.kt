package com.vellerio.remotescanner.di.persistence.drone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 无人机航迹
 * */
@Parcelize
data class DroneTrack(
    var trackId: Long? = null,
    var scannerDate: String? = null,
    var createTimeStamp: Long? = null,
    var createDate: String? = null,
    var updateTimeStamp: Long? = null,
    var updateDate: String? = null,
    var scannerCount: Long? = 0,
) : Parcelable
