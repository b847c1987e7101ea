/*
 * Carries one scanner result, with its type, status, timestamps and any payload, as a Parcelable
 * value for passing between Android components.
 */
package com.dj.remotescanner.vo

import android.os.Parcelable
import com.vellerio.remotescanner.vo.ScannerType
import com.vellerio.remotescanner.vo.SerialPort
import kotlinx.parcelize.Parcelize

/**
 * The beacon item uses the opendroneid DroneItem, not the same-package DroneItem used by
 * serverDroneItems.
 */
@Parcelize
data class ConcatScannerResult(
    @ScannerType var scannerType: Int,
    @ScannerStatus var scannerStatus: Int,
    var scannerSortType: Int,
    var scannerTimestamp: Long,
    var wifiBeaconItem: com.dj.remotescanner.di.opendroneid.data.DroneItem? = null,
    var serverDroneItems: List<DroneItem>? = null,
    var serverADSBItems: List<ADSBItem>? = null,
    var serialPort: SerialPort? = null,
    var errorOrTipsMessage: String? = null,
    var callBackTimestamp: Long
) : Parcelable
