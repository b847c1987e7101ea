/*
 * Handles a failure in one remote source's subflow. It logs the source type with the error, then
 * reports the error to the LiveData scope as an ErrorResult.
 */
package com.vellerio.remotescanner.data.scan

import androidx.lifecycle.LiveDataScope
import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.FlowCollector

/**
 * 记录远端子流的错误，并向 LiveData 发出错误结果。
 */
internal class RemoteSourceCatchHandler(
    private val impl: ScannerRepositoryImpl,
    private val sourceType: SourceType,
    private val liveDataScope: LiveDataScope<ScanResult<SourceResult>>,
) {
    suspend operator fun invoke(collector: FlowCollector<SourceResult>, throwable: Throwable) {
        log(with(impl) { tag }, "remote subflow error for $sourceType: $throwable")
        // LiveDataScope.emit sets the LiveData value and suspends until that value is set.
        liveDataScope.emit(ScanResult.ErrorResult(throwable))
    }
}
