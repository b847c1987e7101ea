/*
 * Carries the same seven flight fields as Fly, also Parcelable.
 */
package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Unlike Fly, every field here defaults to an empty string.
 */
@Keep
@Parcelize
data class FlyVO(
  var modelNum: String = "",//型号
  var pilot: String = "",//飞手
  var observer: String = "",//观察员b
  var flyElementPoint: String = "",//任务要点
  var flyElement: String = "",//任务要素
  var brateRix: String = "", //飞行规划
  var rescuePlan: String = "",//救援方案
): Parcelable
