/*
 * Carries account validity data as a Parcelable value, so it can be passed between Android
 * components.
 */
package com.brilator.module.di.persistence.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountValidity(
    var type: Int? = null,
    var expired: Boolean? = null,
    var time: String? = null,
    var contact1: String? = null,
    var contact2: String? = null,
    var contact3: String? = null,
): Parcelable
