/*
 * Pairs a driver address with its code as a Parcelable value.
 */
package com.dj.remotescanner.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Driver(
    val driverAddress: String,
    val driverCode: String
) : Parcelable
