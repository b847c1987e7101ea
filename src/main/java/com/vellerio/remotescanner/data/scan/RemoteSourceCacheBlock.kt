/*
 * Holds the most recent SourceResult in the injected state flow.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 将最新结果缓存到状态流中。
 */
internal class RemoteSourceCacheBlock(
    private val cachedStateFlow: MutableStateFlow<SourceResult?>
) {
    suspend operator fun invoke(new: SourceResult) {
        // StateFlow skips a value equal to its current one, so an equal result does not notify
        // collectors.
        cachedStateFlow.value = new
    }
}
