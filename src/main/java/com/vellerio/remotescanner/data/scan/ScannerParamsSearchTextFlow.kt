/*
 * Exposes a ScannerParams flow as a flow of search texts, wrapping each subscriber in
 * ScannerParamsSearchTextCollector.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.ScannerParams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 ScannerParams 流映射为搜索关键词流。
 */
internal class ScannerParamsSearchTextFlow(private val upstream: Flow<ScannerParams>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Mapping happens lazily inside collect; nothing runs until a subscriber collects.
        upstream.collect(ScannerParamsSearchTextCollector(collector))
    }
}
