/*
 * Parcelable pair of driver address and code, generated by the Parcelize plugin.
 */
package com.vellerio.remotescanner.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Driver(
    val driverAddress: String,
    val driverCode: String
): Parcelable
