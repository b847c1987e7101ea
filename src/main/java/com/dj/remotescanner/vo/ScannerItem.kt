/*
 * Wraps one scan entry as an integer scannerType with an optional ADSBItem and DroneItem.
 */
package com.dj.remotescanner.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScannerItem(
	var scannerType: Int,
	var adsbItem: ADSBItem? = null,
	var droneItem: DroneItem? = null
) : Parcelable
