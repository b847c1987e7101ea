/*
 * Parcelable, mutable holder pairing a name and pic with a Fragment class and show type.
 */
package com.brilator.beans

import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize

@Parcelize
class ComputerBean(
    var name: String? = null,
    var pic: Int? = null,
    var fragmentClass: Class<out Fragment?>? = null,
    var showType: Int = 0
) : Parcelable
