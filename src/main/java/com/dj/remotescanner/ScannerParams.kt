/*
 * Bundles the scanner's show type, scanner type, sort type, distance and search text into one
 * Parcelable value. The distance defaults to ScannerOptions.distanceOptions[0], which is "3".
 */
package com.dj.remotescanner

import android.os.Parcelable
import com.dj.remotescanner.vo.ScannerShowType
import com.vellerio.remotescanner.vo.ScannerType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScannerParams(
    @ScannerShowType
    private val scannerShowType: Int = 0,
    @ScannerType
    private val scannerType: Int = 0,
    private val scannerSortType: Int = 1,
    private val droneDistance: String = ScannerOptions.distanceOptions[0],
    private val scannerSearchText: String? = null,
) : Parcelable {
}
