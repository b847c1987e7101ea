/*
 * Turns the repository's one-shot flows into LiveData for the UI, so the network call starts when
 * the LiveData gains an active observer.
 */
package com.brilator.module.ui.flyrecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.networks.ObjectResponse
import okhttp3.RequestBody

class FlyRecordViewModel(private val mFlyRecordRepo: FlyRecordRepo) : ViewModel() {
    val flyRecordList = MutableLiveData<List<FlyRecordBean>>()

    fun editRecord(requestBody: RequestBody): LiveData<ObjectResponse<String>?> {
        // Each call builds a new LiveData, so calling this again sends a new request instead of
        // reusing an earlier result.
        return mFlyRecordRepo.uploadEditRecords(requestBody).asLiveData()
    }

    /**
     * 获取飞行记录
     */
    fun getFlyRecordData(requestBody: RequestBody): LiveData<List<FlyRecordBean>?> {
        return mFlyRecordRepo.getFlyRecordDatas(requestBody).asLiveData()
    }

    fun refreshDetails(id: String): LiveData<FlyRecordBean?> {
        // Unlike the list and edit calls, a failed detail request is not turned into null by the
        // repository.
        return mFlyRecordRepo.refreshDetails(id).asLiveData()
    }
}
