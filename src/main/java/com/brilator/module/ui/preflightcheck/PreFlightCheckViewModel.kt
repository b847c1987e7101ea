/*
 * Exposes the repository's two request flows as LiveData. Each call returns a new LiveData, which
 * starts its request when it gains an active observer, and observers of an earlier LiveData get no
 * later results.
 */
package com.brilator.module.ui.preflightcheck

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import okhttp3.RequestBody

class PreFlightCheckViewModel(private val mPreFlightCheckRepo: PreFlightCheckRepo) : ViewModel() {

    fun loadPreFlightChecks(requestBody : RequestBody): LiveData<List<PreFlightCheckBean>> {
        return mPreFlightCheckRepo.getPreFlightChecks(requestBody).asLiveData()
    }

    fun loadPreFlightCheckFaults(requestBody : RequestBody): LiveData<List<PreFlightCheckFault>> {
        return mPreFlightCheckRepo.getPreFlightCheckFaults(requestBody).asLiveData()
    }

}
