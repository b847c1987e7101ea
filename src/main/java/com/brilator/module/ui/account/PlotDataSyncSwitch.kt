package com.brilator.module.ui.account

import com.brilator.utils.UserPrefs

/**
 * The "plot data sync" setting: whether the user's plotting data is synced with the server. It is
 * on by default and counts only for a signed-in user (a stored token); with no account nothing is
 * synced.
 */
object PlotDataSyncSwitch {
    private const val KEY = "plot_data_sync_enabled"

    fun isEnabled(): Boolean {
        val signedIn = (UserPrefs.getPref("token", "") as String).isNotEmpty()
        return signedIn && UserPrefs.getPref(KEY, true)
    }

    fun setEnabled(enabled: Boolean) {
        UserPrefs.putPref(KEY, enabled)
    }
}
