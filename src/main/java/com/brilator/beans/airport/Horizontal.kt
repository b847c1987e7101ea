/*
 * Parcelable position with two latitude and two longitude string fields, all nullable and null by
 * default.
 */
package com.brilator.beans.airport

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Horizontal(
    var lat : String? = null,
    var latitude: String? = null,
    var lon: String? = null,
    var longitude: String? = null
) : Parcelable
