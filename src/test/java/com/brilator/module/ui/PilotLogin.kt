package com.brilator.module.ui

import com.brilator.networks.HttpService
import com.brilator.networks.RetrofitClient
import com.brilator.utils.UserPrefs

/**
 * Signs in as the server replacement's user pilot/pilot123 through the app's own login call
 * (HttpService.login, then getUserInfo, as LoginActivity does) and keeps the token and user id
 * the login keeps.
 */
object PilotLogin {
    fun signIn() {
        val http = RetrofitClient.getInstance().createService(HttpService::class.java)
        val token = http.login("""{"username":"pilot","password":"pilot123","verifycode":"1121"}""")
            .blockingFirst().data.token
        UserPrefs.putPref("token", token)
        UserPrefs.putPref("userName", "pilot")
        UserPrefs.putPref("userId", http.getUserInfo(token).blockingFirst().data.id.toString())
    }
}
