/*
 * Bundles a snapshot of scanner results into a Parcelable, pairing the current scanner type with
 * optional item lists, one per source.
 */
package com.dj.remotescanner.vo

import android.os.Parcelable
import com.vellerio.remotescanner.vo.ScannerType
import kotlinx.parcelize.Parcelize

/**
 * Lists default to null, so callers set only the sources they have.
 */
@Parcelize
data class LiveScannerItem(@ScannerType var currentScannerType: Int,
                           var wifiBeaconItems: List<com.dj.remotescanner.di.opendroneid.data.DroneItem>? = null,
                           var serverDroneItems: List<DroneItem>? = null,
                           var serverADSBItems: List<ADSBItem>? = null,
                           var serialPortItems: List<com.dj.remotescanner.di.opendroneid.data.DroneItem>? = null) : Parcelable
