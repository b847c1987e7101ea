package com.brilator.module.ui.plot.fragment.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 管制指令
 **/
class DirectiveInfoApi {

    /**
     * 元素点
     */
    @Parcelize
    @Keep
    data class ElementPoint(

        var obstacleAlt: Double = 0.0,
        var lng: Double = 0.0,
        var alt: Double = 0.0,
        var icon: String = "-1",
        var remark: String = "",
        var planeAlt: Double = 0.0,

        var lngString: String = "",
        var pic: String = "",
        var sort: Int = 0,
        var type: Int = 0,
        var latString: String = "",
        var securityAlt: Double = 0.0,

        var txt: String = "",
        var picUrl: String = "",
        var pointAlt: Double = 0.0,
        var arrivalTime: String = "",
        var turningMode: String = "",
        var turningSlope: String = "",

        var name: String = "",
        var trueSpeed: Int = 0,
        var picDownUrl: String = "",
        var lat: Double = 0.0,
    ) : Parcelable
}
