package com.brilator.module.ui.flight.wanfeng

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * drone 距离配置
 */
@Parcelize
data class DroneDistanceStyle(
    /**提示距离*/
    var tipsDistance: Int? = 2000,
    /**警告距离*/
    var warningDistance: Int? = 1500,
    /**正常距离颜色*/
    var normalColor: Int? = Color.parseColor("#4AC0A7"),
    /**提示距离颜色*/
    var tipsColor: Int? = Color.parseColor("#FFA538"),
    /**警告距离颜色*/
    var warningColor: Int? = Color.parseColor("#FF3737"),
    /**距离图标*/
    var droneSubscript: Bitmap? = null,
    /**距离图标*/
    var droneSubscriptTips: Bitmap? = null,
    /**距离图标*/
    var droneSubscriptWarning: Bitmap? = null
) : Parcelable
