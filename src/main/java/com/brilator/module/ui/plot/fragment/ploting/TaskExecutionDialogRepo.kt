/*
 * Posts password and reason data to the server as JSON with the stored token. Each public method
 * wraps one request in a cold Flow that emits a single value. Both helpers catch any exception and
 * return its message as the result instead of failing the flow.
 */
package com.brilator.module.ui.plot.fragment.ploting

import app.bean.PasswordData
import app.bean.ReasonData
import com.brilator.module.di.network.RetrofitClient
import com.brilator.networks.ObjectResponse
import com.brilator.utils.UserPrefs
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TaskExecutionDialogRepo {
    private suspend fun getPasswordData(passwordData: PasswordData): String? {
        return try {
            val gson = Gson()
            val strEntity = gson.toJson(passwordData)
            val body = strEntity.toRequestBody("application/json;charset=UTF-8".toMediaType())
            val api = RetrofitClient.getApi()
            // The token is read with an empty default, and a non-String value throws inside try,
            // so it becomes the message.
            val response = api.getPassword(UserPrefs.getPreferences("token", "") as String, body)
            response.data as String?
        } catch (e: Exception) {
            e.message.toString()
        }
    }

    private suspend fun getReasonData(reasonData: ReasonData): String {
        return try {
            val gson = Gson()
            val strEntity = gson.toJson(reasonData)
            val body = strEntity.toRequestBody("application/json;charset=UTF-8".toMediaType())
            val api = RetrofitClient.getApi()
            val response = api.getReason(UserPrefs.getPreferences("token", "") as String, body)
            // A null data field becomes the pending-review notice, so getReason never emits null,
            // whereas getPassword can.
            response.data as String? ?: "已提交申请，等待审核"
        } catch (e: Exception) {
            e.message.toString()
        }
    }

    /**
     * The request is sent each time the flow is collected, not when getPassword is called.
     */
    fun getPassword( passwordData: PasswordData) = flow { emit(getPasswordData(passwordData)) }
    fun getReason( reasonData: ReasonData) = flow { emit(getReasonData(reasonData)) }
}
