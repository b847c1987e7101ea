/*
 * Parcelable pair of an id and a synVersion, defaulting to 0 and an empty string.
 */
package com.brilator.beans.airport

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class SynVersion1(
    var id: Int = 0,
    var synVersion: String = ""
) : Parcelable
