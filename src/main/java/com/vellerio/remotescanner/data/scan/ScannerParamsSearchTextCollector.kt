/*
 * Forwards the search text of each ScannerParams to a String collector, replacing a missing text
 * with an empty string.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.ScannerParams

import kotlinx.coroutines.flow.FlowCollector

/**
 * 从每个 ScannerParams 中取出搜索关键词并转发给下游。
 */
internal class ScannerParamsSearchTextCollector<T>(private val downstream: FlowCollector<String>) :
        FlowCollector<T> {
    override suspend fun emit(value: T) {
        val scannerParams: ScannerParams = value as ScannerParams
        val sourceType = scannerParams.scannerSearchText
        // A null search text becomes "", so downstream never receives null.
        downstream.emit(sourceType ?: "")
    }
}
