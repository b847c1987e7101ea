/*
 * Parcelable request carrying an integer sign, default 0, and a list of SynVersion1 entries.
 */
package com.brilator.beans.airport

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CiviaviationAirportUpdateRequet(
    var sign: Int = 0,
    var synVersion: List<SynVersion1> = listOf()
) : Parcelable
