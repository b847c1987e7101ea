/*
 * Holds eight integer lists, one for each category named in the field comments. Every list is
 * mutable and empty unless set, and the class is parcelable for Android bundles.
 */
package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming or removing the class, while Parcelize generates the
 * Parcelable write and read code for all eight properties.
 */
@Keep
@Parcelize
data class Information(

   var majorHazardSource:List<Int> = emptyList(),//重大危险源

   var fireInspectionStation:List<Int> = emptyList(),//消防检查站

   var keyProtectionTarget:List<Int> = emptyList(),//重点保护目标

   var forestPark:List<Int> = emptyList(),//森林公园

   var forestFarm:List<Int> = emptyList(),//森林农场

   var emergencyShelter:List<Int> = emptyList(),//应急避难所

   var emergencyMaterial:List<Int> = emptyList(),//应急物资

    var natureReserve:List<Int> = emptyList(),//自然保护区

) : Parcelable
