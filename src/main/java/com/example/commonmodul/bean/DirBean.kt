/*
 * Parcelable holder of a file type, a directory path and a directory id, all with defaults.
 */
package com.example.commonmodul.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirBean(
	var fileType: Int = 0,
	var currentDirPath: String = "",
	var dirId: String = ""
) : Parcelable
