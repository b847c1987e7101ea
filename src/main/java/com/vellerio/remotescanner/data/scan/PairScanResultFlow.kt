/*
 * Adapts a flow of (SourceType, Boolean) pairs into a flow of ScanResult values by delegating each
 * element to PairScanResultCollector.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 (扫描类型, 布尔标志) 流映射为扫描结果流。
 */
internal class PairScanResultFlow(private val upstream: Flow<Pair<SourceType, Boolean>>) :
        Flow<ScanResult<out SourceResult>> {
    override suspend fun collect(collector: FlowCollector<ScanResult<out SourceResult>>) {
        // Every collect call subscribes to upstream anew with its own collector, so each
        // subscriber gets an independent mapping.
        upstream.collect(PairScanResultCollector(collector))
    }
}
