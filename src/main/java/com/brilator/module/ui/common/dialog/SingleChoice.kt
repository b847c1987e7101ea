/*
 * Parcelable row for the single-choice sheet; checked is mutable so the dialog can move the
 * selection.
 */
package com.brilator.module.ui.common.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleChoice(
    val header: Boolean? = false,
    val name: String? = null,
    var checked: Boolean? = false,
    val itemId: String? = null,
    val itemName: String? = null
) : Parcelable
