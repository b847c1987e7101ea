/*
 * Holds one text value for each category in Information plus a reservoir field. Every field is
 * mutable and defaults to "--" when no value is supplied.
 */
package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep protects the class from shrinking, and Parcelize lets it be passed inside an Intent or
 * Bundle.
 */
@Keep
@Parcelize
data class InformationVO(

   var majorHazardSource:String = "--",//重大危险源

   var fireInspectionStation:String = "--",//消防检查站

   var keyProtectionTarget:String = "--",//重点保护目标

   var forestPark:String = "--",//森林公园

   var forestFarm:String = "--",//森林农场

   var emergencyShelter:String = "--",//应急避难所

   var emergencyMaterial:String = "--",//应急物资

   var natureReserve:String = "--",//自然保护区

   var reservoir:String = "--",

) : Parcelable
