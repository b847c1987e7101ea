/*
 * A Parcelable holder for the mutable strings base, fimeName and downUrl, each defaulting to empty
 * and kept by @Keep.
 */
package com.example.comm.commonmodul.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AnnexDataBean(
    var base: String = "",
    var fimeName: String = "",
    var downUrl: String = "",
) : Parcelable
