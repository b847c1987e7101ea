package com.brilator.module.ui.account

import com.brilator.app.BaseApplication

/**
 * The user's setting whether plotted points, lines and areas sync with the server. While it is
 * off, plots stay on this device only and nothing is shared.
 */
object PlotDataSyncSwitch {

    private const val KEY = "plot_data_sync_enabled"

    fun isEnabled(): Boolean = BaseApplication.preferences?.getBoolean(KEY, true) ?: true

    fun setEnabled(enabled: Boolean) {
        BaseApplication.preferences?.edit()?.putBoolean(KEY, enabled)?.apply()
    }
}
