package com.vellerio.remotescanner.data.scan

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.x_2
import com.vellerio.remotescanner.vo.ScannerParams
import com.vellerio.remotescanner.vo.SourceResult
import com.kongqw.serialportlibrary.Driver

/**
 * Results come wrapped in ScanResult, so observers must handle loading, error and no-network
 * states.
 */
interface ScannerRepository {
    fun getScannerResult(): LiveData<ScanResult<SourceResult>>
    fun setDrivers(driverItems: List<Driver>?)
    fun refresh()
    fun getScannerParams(): x_2<ScannerParams>
    fun getLocation(): x_2<Location>
}
