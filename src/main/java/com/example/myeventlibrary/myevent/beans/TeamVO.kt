/*
 * Holds seven team fields as strings, each defaulting to "--" when no value is given; being
 * Parcelable, a whole instance can travel in an Intent or Bundle.
 */
package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TeamVO(
    var psb: String = "--", // 公安
    var rescue: String = "--",// 救援
    var fireBrigade: String = "--",// 消防队
    var medical: String = "--",// 医疗
    var emergencyCrew: String = "--",// 应急队
    var emergencyManagement: String = "--",// 应急管理
    var fireControl: String = "--",// 消防支队
) : Parcelable
