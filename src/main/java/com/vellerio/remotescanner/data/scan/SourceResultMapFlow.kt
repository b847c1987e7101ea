/*
 * Presents a SocketEvent flow as a SourceResult flow by collecting the upstream through a
 * SourceResultMapCollector, which forwards only the mapped results.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.di.server.SocketEvent
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SourceResultMapFlow(
    private val upstream: Flow<SocketEvent>,
    private val sourceType: SourceType,
) : Flow<SourceResult> {
    override suspend fun collect(collector: FlowCollector<SourceResult>) {
        // Each call to collect starts its own collection of upstream, with a fresh mapping
        // collector.
        upstream.collect(SourceResultMapCollector<SocketEvent>(collector, sourceType))
    }
}
