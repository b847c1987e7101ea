/*
 * Parcelable row for a single-choice list, where checked is the only field that can change after
 * construction.
 */
package com.dj.remotescanner.ui.widget.singlechoice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleChoice(val header: Boolean? = false,
                        val name: String? = null,
                        var checked: Boolean? = false,
                        val itemId: String? = null,
                        val itemName: String? = null) : Parcelable
