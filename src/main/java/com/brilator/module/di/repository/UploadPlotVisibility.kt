/*
 * Posts a JSON array of plot visibility data with the stored token and reports whether the server
 * accepted it. With no network or a failed request, the result is false. Otherwise the response's
 * code is checked: a code that the common error handler claims gives false, and only 200 gives
 * true.
 */
package com.brilator.module.di.repository

import com.brilator.module.common.CommonUiHelper
import com.brilator.utils.NetworkManager
import com.brilator.utils.UserPrefs
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

/**
 * 上传绘图可见性数据
 *
 * @param jsonArray 要上传的绘图可见性数据，以 JSON 数组格式
 * @return 上传操作的成功与否，成功返回 true，失败返回 false
 */
internal suspend fun FlightItemRepository.uploadPlotVisibility(jsonArray: JSONArray): Boolean {
    val responseBody = try {
        // Checked first, so no request is built while offline.
        if (!NetworkManager.isNetworkAvailable()) {
            return false
        }
        // 创建请求体
        val body = jsonArray.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        // 发送上传请求
        getRetrofitApi.syncPlotVisibility(
            UserPrefs.getPreferences(
                "token",
                ""
            ) as String,
            body
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
        return false
    }

    // A missing or non-integer code field throws here, and the result is false.
    try {
        // 处理服务器返回的状态码
        val statusCode = responseBody.asJsonObject.get("code").asInt
        if (CommonUiHelper.instance.handleErrorCode(statusCode)) {
            return false // 处理错误码，返回失败
        }

        // 根据服务器返回的状态码判断上传是否成功
        return responseBody.asJsonObject.get("code").asInt == 200
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return false // 返回默认失败状态
}
