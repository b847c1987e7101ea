/*
 * Parcelable paging and filter values where pageNumber starts at 1 and pageSize, a val, stays
 * fixed at 20.
 */
package com.brilator.module.ui.plot.fragment.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The nullable string filters default to empty rather than null.
 */
@Parcelize
data class Params(
    var pageNumber: Int = 1,
    val pageSize: Int = 20,
    var taskTitle: String? = "",
    var status: String? = "",
    var startTime: String? = "",
    var endTime: String? = "",
    var systemTaskPos: Boolean = true
): Parcelable
