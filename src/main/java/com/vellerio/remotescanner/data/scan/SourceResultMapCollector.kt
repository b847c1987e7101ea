/*
 * Adapts a SourceResult collector to take socket events. A Message2 event that carries a result is
 * tagged with this source type and forwarded; any other event is dropped.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.di.server.SocketEvent
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.FlowCollector

class SourceResultMapCollector<T>(
    private val collector: FlowCollector<SourceResult>,
    private val sourceType: SourceType,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as SocketEvent
        val mapped = when (event) {
            is SocketEvent.Message2 -> event.result?.apply { this.sourceType = this@SourceResultMapCollector.sourceType }
            else -> null
        }
        mapped?.let { collector.emit(it) }
    }
}
