/*
 * Parcelable holder pairing a total count with a mutable list of DirectiveList items, both empty
 * by default.
 */
package com.brilator.module.ui.plot.fragment.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so DirectiveList must
 * itself be parcelable.
 */
@Keep
@Parcelize
data class DirectiveData(var total:Int = 0, var list:MutableList<DirectiveList> = mutableListOf()) : Parcelable{
}
