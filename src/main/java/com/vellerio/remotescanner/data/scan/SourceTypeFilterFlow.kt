/*
 * Filters an upstream flow by source type by wrapping each downstream collector in a
 * SourceTypeFilterCollector.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the results of the given source type.
class SourceTypeFilterFlow(
    upstream: Flow<SourceResult>,
    sourceType: SourceType
) : Flow<SourceResult> {
    private val upstream = upstream
    private val sourceType = sourceType

    override suspend fun collect(collector: FlowCollector<SourceResult>) {
        // Upstream is collected anew on every collect call, and the filter keeps no state between
        // collections.
        upstream.collect(SourceTypeFilterCollector(collector, sourceType = sourceType))
    }
}
