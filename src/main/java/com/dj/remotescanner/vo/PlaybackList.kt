/*
 * Carries one track's SerialPortItem list and item count, plus first-scan, last-scan, create and
 * update times, each kept as a Long timestamp and as a date string.
 */
package com.dj.remotescanner.vo

import android.os.Parcelable
import com.dj.remotescanner.di.persistence.serialport.SerialPortItem
import kotlinx.parcelize.Parcelize

/**
 * Every field is mutable and null by default.
 */
@Parcelize
data class PlaybackList(
	var trackId: Long? = null,
	var uasId: String? = null,
	var items: List<SerialPortItem>? = null,
	var itemCount: Int? = null,
	var firstScanTimeStamp: Long? = null,
	var firstScanDate: String? = null,
	var lastScanTimeStamp: Long? = null,
	var lastScanDate: String? = null,
	var createTimeStamp: Long? = null,
	var createDate: String? = null,
	var updateTimeStamp: Long? = null,
	var updateDate: String? = null
) : Parcelable
