package com.brilator.module.ui.upload

import com.brilator.module.ui.account.PlotDataSyncSwitch
import com.brilator.views.fragment.flightmap.FlightFragment
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

internal suspend fun reconnectionDoSync(mapping: UploadMapping, fragRef: WeakReference<FlightFragment>, callback: Runnable) {
    // With plot data sync off (or no signed-in account), sync is skipped, but the callback still runs after 500 ms.
    if (!PlotDataSyncSwitch.isEnabled()) {
        delay(500L)
        callback.run()
        return
    }

    mapping.syncDatabase(fragRef)
    callback.run()
}
