package com.brilator.module.ui.upload

import com.brilator.module.ui.account.AccountManager
import com.brilator.views.fragment.flightmap.FlightFragment
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

internal suspend fun reconnectionDoSync(mapping: UploadMapping, fragRef: WeakReference<FlightFragment?>, callback: Runnable) {
    // With accounts disabled, sync is skipped, but the callback still runs after 500 ms.
    if (!AccountManager.isEnabled()) {
        delay(500L)
        callback.run()
        return
    }

    mapping.syncDatabaseFor(fragRef)
    callback.run()
}
