/*
 * Forwards the scannerSortType integer of each ScannerParams to downstream, emitting exactly one
 * value per upstream element.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.ScannerParams

import kotlinx.coroutines.flow.FlowCollector

/**
 * 从每个 ScannerParams 中取出排序类型并转发给下游。
 */
internal class ScannerParamsSortTypeCollector<T>(private val downstream: FlowCollector<Int>) :
        FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Relies on upstream emitting ScannerParams, as ScannerParamsSortTypeFlow does.
        val scannerParams: ScannerParams = value as ScannerParams
        val sortType = scannerParams.scannerSortType
        downstream.emit(sortType)
    }
}
