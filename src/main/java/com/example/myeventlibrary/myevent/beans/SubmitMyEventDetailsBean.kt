/*
 * Carries an event-details submission in mutable fields, each defaulting to an empty string, an
 * empty list or zero.
 */
package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
@Keep
data class SubmitMyEventDetailsBean(
    var address:String="",
    var content:String="",
    var eventId:String="",
    var files:List<String> = emptyList(),
    var lat:String="",
    var latitude:String="",
    var lng:String="",
    var longitude:String="",
    var type:Int=0
) : Parcelable
