/*
 * Holds one aircraft record of a report as nullable strings that all default to null, and can be
 * passed between Android components as a Parcelable.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrateRixReportAircraft(
    var id: String? = null,
    var type: String? = null,
    var number: String? = null,
    var beidouCode: String? = null,
    var addressCode: String? = null,
    var device: String? = null,
    var planId: String? = null,
    var companyModelNumId: String? = null,
    var createTime: String? = null
) : Parcelable
