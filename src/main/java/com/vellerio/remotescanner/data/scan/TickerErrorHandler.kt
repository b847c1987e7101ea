/*
 * Turns an upstream exception into an ErrorResult emitted to the collector, so that collector
 * receives the error as a value.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将上游异常转为错误结果发出。
 */
internal class TickerErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<ScanResult<SourceResult>>, throwable: Throwable) {
        collector.emit(ScanResult.ErrorResult(throwable))
    }
}
