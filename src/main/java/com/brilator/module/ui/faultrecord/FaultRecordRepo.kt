package com.brilator.module.ui.faultrecord

import com.brilator.module.di.network.RetrofitClient
import com.brilator.utils.PreferenceUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

class FaultRecordRepo {

    private suspend fun getFaultRecordData(requestBody: RequestBody): MutableList<FaultRecordBean> {
        val retrofit = RetrofitClient.getApi()
        // The token falls back to an empty string when none has been saved.
        val token: String = PreferenceUtils.getPreferences("token", "")
        val airRecord = retrofit.getFaultRecordList(token, requestBody)
        return airRecord.data.toMutableList()
    }

    /**
     * The flow is cold, so the request runs each time it is collected, not when this method is
     * called. A failed call (offline, or a server error) emits an empty list.
     */
    fun getFaultRecords(requestBody: RequestBody): Flow<MutableList<FaultRecordBean>> = flow {
        emit(getFaultRecordData(requestBody))
    }.catch { emit(mutableListOf()) }
}
