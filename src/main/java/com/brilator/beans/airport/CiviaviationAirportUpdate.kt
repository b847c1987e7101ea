/*
 * Parcelable update payload: an information string plus ThAirport entries, defaulting to an empty
 * list.
 */
package com.brilator.beans.airport

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CiviaviationAirportUpdate(
    var information: String? = null,
    var thAirports: List<ThAirport> = listOf()
) : Parcelable
