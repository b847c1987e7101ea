/*
 * Defines a scanner source that is given serial-port drivers and is refreshed on demand.
 */
package com.vellerio.remotescanner.data.scan

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vellerio.remotescanner.vo.ScannerParams
import com.vellerio.remotescanner.vo.SourceResult
import com.kongqw.serialportlibrary.Driver

interface ScannerRepository {
    /**
     * Callers can only observe this, while scannerParams and location are mutable so callers can
     * push new values.
     */
    val scannerResult: LiveData<ScanResult<SourceResult>>
    fun setDrivers(driverItems: List<Driver>)
    fun refresh()
    val scannerParams: MutableLiveData<ScannerParams>
    val location: MutableLiveData<Location>
}
