/*
 * A Parcelable immutable value holding fileType, currentDirPath and dirId, with zero and empty
 * defaults.
 */
package com.example.comm.commonmodul.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirBean(
    val fileType: Int = 0,
    val currentDirPath: String = "",
    val dirId: String = ""
) : Parcelable
