package com.brilator.module.ui.faultrecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import okhttp3.RequestBody

class FaultRecordViewModel(private val repo: FaultRecordRepo) : ViewModel() {

    /**
     * 获取故障记录列表；each call builds a new LiveData that requests once it is observed.
     */
    fun loadRecords(requestBody: RequestBody): LiveData<MutableList<FaultRecordBean>> {
        return repo.getFaultRecords(requestBody).asLiveData()
    }
}
