/*
 * Holds one task type entry with nullable fields, passed between components as a Parcelable.
 */
package com.brilator.module.di.persistence.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CzPlanType(
    var id: Int? = null,
    var taskSubCategory: String? = null,
    var taskCategory: String? = null,
    var code: String? = null,       //任务类型
) : Parcelable
