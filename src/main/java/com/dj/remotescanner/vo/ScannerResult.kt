/*
 * Parcelable scan result with optional lists of ADSBItem and DroneItem records, either of which
 * may be null.
 */
package com.dj.remotescanner.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScannerResult(

	// adsb列表
	val adsbDtoList: List<ADSBItem>? = null,

	// 飞机列表
	val uavAddOfflineDtoList: List<DroneItem>? = null
) : Parcelable
