/*
 * Parcelable pair of a nullable download URL and name, both mutable.
 */
package com.brilator.beans.airport

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class RulePathBean(
    var downUrl: String? = null,
    var name: String? = null
) : Parcelable
