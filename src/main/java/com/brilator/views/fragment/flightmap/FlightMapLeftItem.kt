/*
 * One left-panel menu entry: alias, icon resource, label, visibility, permission id and showType,
 * parcelable.
 */
package com.brilator.views.fragment.flightmap

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FlightMapLeftItem(var alias: String, var icon: Int, var name: String, var isShow: Boolean = false, var id: Int = 0, var showType: Int = 2) : Parcelable
