package com.brilator.module.ui.preflightcheck

import com.brilator.module.di.network.RetrofitClient
import com.brilator.utils.UserPrefs
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

class PreFlightCheckRepo {

    private suspend fun getPreFlightCheckData(requestBody : RequestBody): List<PreFlightCheckBean> {
        // The saved token, or an empty string when none is stored, goes first; the cast assumes
        // the preference holds a String.
        return RetrofitClient.getApi().getPreFlightCheckList(
            UserPrefs.getPreferences("token","") as String,
            requestBody
        ).data
    }


    private suspend fun getPreFlightCheckFaultData(requestBody : RequestBody): List<PreFlightCheckFault> {
        return RetrofitClient.getApi().getPreFlightCheckFaultList(
            UserPrefs.getPreferences("token","") as String,
            requestBody
        ).data
    }

    /**
     * The flow is cold, so each collection sends a new request. A failed call (offline, or a server
     * error) emits an empty list, so the screen ends its refresh and shows its empty view.
     */
    fun getPreFlightCheckFaults(requestBody : RequestBody) = flow {
        val result = getPreFlightCheckFaultData(requestBody)
        emit(result)
    }.catch { emit(emptyList()) }


    fun getPreFlightChecks(requestBody : RequestBody) = flow {
        val result = getPreFlightCheckData(requestBody)
        emit(result)
    }.catch { emit(emptyList()) }
}
