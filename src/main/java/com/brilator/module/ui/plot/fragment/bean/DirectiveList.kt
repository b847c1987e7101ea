/*
 * Holds one directive listing entry as a mutable Parcelable record so it can be passed between
 * Android components; every field defaults to an empty string or zero.
 */
package com.brilator.module.ui.plot.fragment.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DirectiveList(
    var taskId: String = "",
    var issueId: String = "",
    var realname: String = "",
    var hasAffirm: Int = 0,
    var hasIssue: Int = 0,
    var hasSuccess: Int = 0,
    var taskName:String = "",
    var issueDate:String = ""
): Parcelable
