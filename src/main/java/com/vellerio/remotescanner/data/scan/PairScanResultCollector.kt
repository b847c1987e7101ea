/*
 * Turns each (SourceType, Boolean) pair from upstream into a ScanResult and passes it to the
 * wrapped downstream collector, one result per pair, in arrival order.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType

import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 (扫描类型, 布尔标志) 映射为扫描结果：标志为 false 且不是串口时为 NoNetworkResult，
 * 否则为带空 SourceResult 的 SuccessResult。
 */
internal class PairScanResultCollector<T>(private val downstream: FlowCollector<ScanResult<out SourceResult>>) :
        FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes each value is a Pair of SourceType and Boolean, as PairScanResultFlow
        // supplies; T itself imposes no such type.
        val triple = value as Pair<SourceType, Boolean>
        val sourceType: SourceType = triple.first
        // Serial port never yields NoNetworkResult: (TYPE_SERIAL_PORT, false) gives SuccessResult,
        // while any other type paired with false gives NoNetworkResult.
        val result: ScanResult<SourceResult> = if (!triple.second && sourceType != SourceType.TYPE_SERIAL_PORT) {
            ScanResult.NoNetworkResult(sourceType)
        } else {
            ScanResult.SuccessResult(SourceResult(sourceType))
        }
        downstream.emit(result)
    }
}
