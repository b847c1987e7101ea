/*
 * Carries a nullable BrateRixReport list with its page fields, as a Parcelable for Android
 * bundles.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so readers must handle any missing value.
 */
@Parcelize
data class BrateRixData(
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var size: Int? = null,
    var list: List<BrateRixReport>? = null
) : Parcelable
