/*
 * Does the same as TipsCollectorOne: each emitted string becomes the progress text on the main
 * thread, with 0 as the first argument.
 */
package com.brilator.module.ui.flight.kml

import com.brilator.module.common.ProgressHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

object TipsCollectorTwo : FlowCollector<String> {
    override suspend fun emit(value: String) {
        withContext(Dispatchers.Main) {
            ProgressHelper.updateProgress(0, value)
        }
    }
}
