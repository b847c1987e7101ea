/*
 * Exposes a ScannerParams flow as a SourceType flow, delegating the per-element extraction to
 * ScannerParamsSourceTypeCollector.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.ScannerParams
import com.vellerio.remotescanner.vo.SourceType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 ScannerParams 流映射为扫描类型流。
 */
internal class ScannerParamsSourceTypeFlow(private val upstream: Flow<ScannerParams>) : Flow<SourceType> {
    override suspend fun collect(collector: FlowCollector<SourceType>) {
        // A new collector wraps each subscriber, so concurrent collections do not share state.
        upstream.collect(ScannerParamsSourceTypeCollector(collector))
    }
}
