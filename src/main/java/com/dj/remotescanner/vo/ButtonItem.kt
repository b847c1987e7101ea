/*
 * A Parcelable pairing of a button title with an integer type code.
 */
package com.dj.remotescanner.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonItem(
    val title: String,
    val type: Int,
) : Parcelable {
}
