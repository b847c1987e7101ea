package com.brilator.module.ui.preflightcheck

import com.brilator.module.di.network.RetrofitClient
import com.brilator.utils.UserPrefs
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
     * The flow is cold, so each collection sends a new request, and a failed call is thrown to the
     * collector.
     */
    fun getPreFlightCheckFaults(requestBody : RequestBody) = flow {
        val result = getPreFlightCheckFaultData(requestBody)
        emit(result)
    }


    fun getPreFlightChecks(requestBody : RequestBody) = flow {
        val result = getPreFlightCheckData(requestBody)
        emit(result)
    }
}
