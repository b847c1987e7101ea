/*
 * Gates values on the scanningState of a ScannerRepositoryImpl, passing them downstream only while
 * that state is true.
 */
package com.vellerio.remotescanner.data.scan

import kotlinx.coroutines.flow.FlowCollector

/**
 * 仅在扫描状态为 true 时把值转发给下游。
 */
internal class ScanningFilterCollector<T>(private val downstream: FlowCollector<T>,
                                          private val impl: ScannerRepositoryImpl
) :
        FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The state is read at each emission, so values arriving while it is false are dropped
        // rather than held back.
        if (impl.scanningState.value) {
            downstream.emit(value)
        }
    }
}
