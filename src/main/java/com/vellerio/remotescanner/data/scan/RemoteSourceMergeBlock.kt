/*
 * Merges an earlier and a later result from one source by delegating to the repository's
 * mergeScannerResult with this source type.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType

/**
 * 合并同一来源先后两次的结果。
 */
internal class RemoteSourceMergeBlock(
    private val impl: ScannerRepositoryImpl,
    private val sourceType: SourceType
) {
    suspend operator fun invoke(old: SourceResult, new: SourceResult): SourceResult {
        return impl.mergeScannerResult(old, new, sourceType)
    }
}
