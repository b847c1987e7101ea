/*
 * Exposes a ScannerParams flow as a flow of sort type integers through
 * ScannerParamsSortTypeCollector.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.ScannerParams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 ScannerParams 流映射为排序类型流。
 */
internal class ScannerParamsSortTypeFlow(private val upstream: Flow<ScannerParams>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each subscriber triggers a fresh upstream collection.
        upstream.collect(ScannerParamsSortTypeCollector(collector))
    }
}
