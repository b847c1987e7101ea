/*
 * Parcelable wrapper that pairs one required FlightPlan with four optional string fields; only
 * data is read-only.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlightPlanData(
    var dataID: String? = null,
    var dataOps: String? = null,
    var opsSystem: String? = null,
    var opsTime: String? = null,
    val data: FlightPlan
) : Parcelable
