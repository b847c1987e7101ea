/*
 * Parcelable value of optional aircraft, number and two identifier strings, all defaulting to
 * null.
 */
package com.brilator.module.ui.common.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AircraftItem(
    val aircraft: String? = null,
    val num: String? = null,

    val aircraftId: String? = null,
    val id: String? = null,
) : Parcelable
