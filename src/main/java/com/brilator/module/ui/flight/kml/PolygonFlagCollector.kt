/*
 * Collects (type, message) pairs: each message is shown as progress text on the main thread, and
 * the shared flag is set once any pair's type is Polygon; it is never reset here.
 */
package com.brilator.module.ui.flight.kml

import com.brilator.module.common.ProgressHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PolygonFlagCollector(private val flag: Ref.BooleanRef) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        withContext(Dispatchers.Main) {
            ProgressHelper.updateProgress(0, value.second)
        }

        if (value.first == "Polygon") {
            flag.element = true
        }
    }
}
