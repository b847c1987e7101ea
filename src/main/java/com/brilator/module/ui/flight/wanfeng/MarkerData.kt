package com.brilator.module.ui.flight.wanfeng

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 标记数据信息
 */
@Parcelize
data class MarkerData(
    var sortedNum: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var altitude: String? = null
) : Parcelable
