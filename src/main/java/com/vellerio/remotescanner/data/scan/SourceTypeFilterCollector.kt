/*
 * Drops results whose source type differs from the configured one and forwards the rest to the
 * wrapped collector.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.FlowCollector

class SourceTypeFilterCollector(
    downstream: FlowCollector<SourceResult>,
    sourceType: SourceType
) : FlowCollector<SourceResult> {
    private val downstream = downstream
    private val sourceType = sourceType

    override suspend fun emit(value: SourceResult) {
        // A value whose source type does not match is discarded with no error and is not buffered.
        if (value.sourceType == sourceType) {
            downstream.emit(value)
        }
    }
}
