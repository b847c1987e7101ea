/*
 * Fetches flight record lists and details and saves edited records through the RetrofitClient API,
 * sending the stored "token" preference with every request. Each suspend call has a matching
 * function that wraps it in a cold Flow emitting exactly one value. The list and save calls catch
 * exceptions and yield null, while the detail call lets exceptions reach the flow's collector.
 */
package com.brilator.module.ui.flyrecord

import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.networks.ObjectResponse
import com.brilator.utils.AppLog
import com.brilator.utils.UserPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

class FlyRecordRepo {


    /**
     * 网络请求飞行记录列表
     */
    suspend fun getFlyRecordData(
        requestBody: RequestBody
    ): List<FlyRecordBean>? {
        // A null result means either that the request threw, with its message logged, or that the
        // response carried null data.
        return try {
            RetrofitClient.getApi().getFlyRecordList(
                UserPrefs.getPreferences("token", ""), requestBody
            ).data
        } catch (e: Exception) {
            AppLog.error("feifei" + e.message)
            null
        }
    }

    /**
     * 获取飞行记录列表
     */
    fun getFlyRecordDatas(requestBody: RequestBody): Flow<List<FlyRecordBean>?> =
        flow {
            // The flow is cold, so the request runs again each time the flow is collected.
            emit(getFlyRecordData(requestBody))
        }


    /**
     * There is no try/catch here, so a failing detail request throws inside the flow built by
     * refreshDetails.
     */
    private suspend fun refreshDetail(id: String): FlyRecordBean? {
        return RetrofitClient.getApi()
            .getFlyRecord(UserPrefs.getPreferences("token", ""), id).data
    }

    /**
     * 从网络获取飞行记录详情
     */
    fun refreshDetails(id: String): Flow<FlyRecordBean?> =
        flow {
            emit(refreshDetail(id))
        }

    /**
     * This returns the whole response rather than its data, and any exception is turned into null
     * without being logged.
     */
    suspend fun uploadEditRecord(requestBody: RequestBody): ObjectResponse<String>? = try {
        RetrofitClient.getApi()
            .saveOrModifyFlyRecord(UserPrefs.getPreferences("token", ""), requestBody)
    } catch (e: Exception) {
        null
    }

    fun uploadEditRecords(requestBody: RequestBody) = flow {
        emit(uploadEditRecord(requestBody))
    }
}
