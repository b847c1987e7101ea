/*
 * Wraps a collector and passes each value through to it unchanged.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import kotlinx.coroutines.flow.FlowCollector

// Forwards every result to the downstream collector.
internal class ResultCollector(
    downstream: FlowCollector<SourceResult>
) : FlowCollector<SourceResult> {
    private val downstream = downstream

    override suspend fun emit(value: SourceResult) {
        // Suspends until the downstream collector has handled the value.
        downstream.emit(value)
    }
}
