/*
 * Groups seven integer lists, one per team field, in a parcelable data class, and each list
 * defaults to empty.
 */
package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing the class.
 */
@Parcelize
@Keep
data class Team(
    var psb: List<Int> = emptyList(),
    var rescue: List<Int> = emptyList(),
    var fireBrigade: List<Int> = emptyList(),
    var medical: List<Int> = emptyList(),
    var emergencyCrew: List<Int> = emptyList(),
    var emergencyManagement: List<Int> = emptyList(),
    var fireControl: List<Int> = emptyList()
) : Parcelable
