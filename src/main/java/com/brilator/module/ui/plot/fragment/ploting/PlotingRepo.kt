/*
 * Wraps each remote call for the plotting screen in a one-shot cold Flow. Every public function
 * builds a flow that, when collected, reads the stored "token" preference, calls the matching API
 * method and emits that response's data field once. The private helpers do the network work and
 * choose the failure value: three catch exceptions, log them and return null; the group call
 * returns an empty list; the revocation call returns an empty string; and the command call lets
 * exceptions reach the collector. No state is kept between calls.
 */
package com.brilator.module.ui.plot.fragment.ploting

import com.blankj.utilcode.util.LogUtils
import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.ui.plot.chat.entity.HistoryMessageEntity
import com.brilator.module.ui.plot.fragment.bean.CommandData
import com.brilator.module.ui.plot.fragment.bean.GroupData
import com.brilator.module.ui.plot.fragment.bean.ListMapMessageOrderByUserData
import com.brilator.module.ui.plot.fragment.bean.TaskData
import com.brilator.utils.AppLog
import com.brilator.utils.PreferenceUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlotingRepo {

    private suspend fun getPermissionData(): TaskData? {
        try {
            val result = RetrofitClient.getApi()
                .getPermission(PreferenceUtils.getPreferences("token", "") as String)
            return result.data
        } catch (e: Exception) {
            AppLog.error("feifei" + e.message)
            // failures are logged; null is emitted instead
        }
        return null
    }

    private suspend fun getHistoryMessageData(taskId: String): List<HistoryMessageEntity>? {

        try {
            val result = RetrofitClient.getApi()
                .getHistoryMessage(PreferenceUtils.getPreferences("token", "") as String, taskId)
            return result.data
        } catch (e: Exception) {
            AppLog.error("feifei" + e.message)
        }

        return null
    }

    private suspend fun getGroupData(taskId: String): List<GroupData>? {

        try {
            val result = RetrofitClient.getApi()
                .getGroupData(PreferenceUtils.getPreferences("token", "") as String, taskId)
            return result.data
        } catch (e: Exception) {
            AppLog.error("feifei" + e.message)
            // On failure this helper yields an empty list, so collectors of getGroup see an empty
            // result rather than null on error; a null data field in a successful response still
            // passes through as null.
            return ArrayList()
        }
    }

    private suspend fun getCommandData(type: Int, taskId: String): List<CommandData>? {

        // Without a try/catch, any exception thrown here leaves the flow and reaches whoever
        // collects getCommand, so that collector must handle it.
        val result = RetrofitClient.getApi()
            .getCommandData(PreferenceUtils.getPreferences("token", "") as String, type, taskId)
        return result.data
    }

    private suspend fun getRevocationMessageData(msgId: Long): String {
        try {

            val result = RetrofitClient.getApi()
                .getRevocationMessage(PreferenceUtils.getPreferences("token", "") as String, msgId)
            return result.data
        } catch (e: Exception) {
            AppLog.error("feifei" + e.message)
        }
        // Failure returns an empty string, so an error cannot be told apart from an empty data
        // value by the result alone.
        return ""
    }

    private suspend fun getListMapMessageOrderByUserData(taskId: String): List<ListMapMessageOrderByUserData>? {

        try {

            val result = RetrofitClient.getApi()
                .getListMapMessageOrderByUser(PreferenceUtils.getPreferences("token", "") as String, taskId)


          // Logs the whole response object under the "feifei" tag before returning its data.
          LogUtils.dTag("feifei",result)
            return result.data
        } catch (e: Exception) {
            AppLog.error("feifei" + e.message)
        }

        return null
    }


    /**
     * The request runs again on every collection, in the collector's coroutine context, because no
     * flowOn is applied here.
     */
    fun getPermission(): Flow<TaskData?> = flow {
        emit(getPermissionData())
    }

    fun getRevocationMessage(msgId: Long): Flow<String> = flow {
        emit(getRevocationMessageData(msgId))
    }

    fun getCommand(type: Int, taskId: String): Flow<List<CommandData>?> = flow {
        emit(getCommandData(type, taskId))
    }

    fun getGroup(taskId: String): Flow<List<GroupData>?> = flow {
        emit(getGroupData(taskId))
    }

    fun getHistoryMessage(taskId: String): Flow<List<HistoryMessageEntity>?> = flow {
        emit(getHistoryMessageData(taskId))
    }


    fun getListMapMessageOrderByUser(taskId: String): Flow<List<ListMapMessageOrderByUserData>?> = flow {
        emit(getListMapMessageOrderByUserData(taskId))
    }
}
