/*
 * Reacts to a failure in one remote source's result stream by writing the source type and the
 * throwable to the log under the repository's tag; the collector receives nothing.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.FlowCollector

/**
 * 远端子流出错：记下错误，不向下游发结果，子流就此结束（连接在 finally 中关闭）。
 */
internal class RemoteSourceErrorHandler(
    private val impl: ScannerRepositoryImpl,
    private val sourceType: SourceType
) {
    suspend operator fun invoke(collector: FlowCollector<SourceResult>, throwable: Throwable) {
        log(impl.tag, "remote source error for $sourceType: $throwable")
    }
}
