/*
 * Forwards the sourceType of each ScannerParams to downstream, so a stream of parameters becomes a
 * stream of SourceType values in the same order.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.ScannerParams
import com.vellerio.remotescanner.vo.SourceType

import kotlinx.coroutines.flow.FlowCollector

/**
 * 从每个 ScannerParams 中取出扫描类型并转发给下游。
 */
internal class ScannerParamsSourceTypeCollector<T>(private val downstream: FlowCollector<SourceType>) :
        FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Relies on upstream emitting ScannerParams, as ScannerParamsSourceTypeFlow does.
        val scannerParams: ScannerParams = value as ScannerParams
        val sourceType = scannerParams.sourceType
        downstream.emit(sourceType)
    }
}
