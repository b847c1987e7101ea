/*
 * Parcelable holder of four nullable strings, all null by default, so it can be passed through
 * Bundles.
 */
package com.dj.remotescanner.ui.widget.singlechoice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AircraftItem(val aircraft: String? = null,
                        val num: String? = null,
                        val aircraftId: String? = null,
                        val id: String? = null) : Parcelable
