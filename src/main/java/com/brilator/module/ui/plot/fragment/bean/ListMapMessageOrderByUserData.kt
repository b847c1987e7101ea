/*
 * Parcelable group of Message items under one name, with an expanded flag that starts false and a
 * selection flag that starts true.
 */
package com.brilator.module.ui.plot.fragment.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ListMapMessageOrderByUserData(
    var message: List<Message> = mutableListOf(),
    var name: String = "",
    var expanded: Boolean = false,
    var isSelect: Boolean = true
) : Parcelable
