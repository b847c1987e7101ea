/*
 * Wraps a Unit flow so collectors see only the emissions made while ScannerRepositoryImpl reports
 * scanning as active.
 */
package com.vellerio.remotescanner.data.scan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤上游流，仅在扫描状态为 true 时放行。
 */
internal class ScanningFilterFlow(private val upstream: Flow<Unit>,
                                  private val impl: ScannerRepositoryImpl
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Filtering happens per collection via ScanningFilterCollector, reading state at emit
        // time.
        upstream.collect(ScanningFilterCollector(collector, impl))
    }
}
