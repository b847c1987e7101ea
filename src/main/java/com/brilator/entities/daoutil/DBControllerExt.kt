/*
 * Wraps getTrackDS's callback in a suspend function that returns the DaoSession passed to onReady.
 */
package com.brilator.entities.daoutil

import com.brilator.entities.dao.DaoSession
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 在 DBController 中添加协程扩展（扩展函数）：
 */
suspend fun DBController.awaitTrackDS(): DaoSession {
    return suspendCancellableCoroutine { cont ->
        this.getTrackDS(object : DBController.OnTrackDbReadyCallback {
            override fun onReady(session: DaoSession) {
                // isActive is false after cancellation or an earlier resume, so a late or repeated
                // callback is dropped.
                if (cont.isActive) cont.resume(session)
            }
        })
    }
}
