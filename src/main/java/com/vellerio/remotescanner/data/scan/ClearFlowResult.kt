/*
 * Resets the cached state flow to an empty result for the pair's source type and ignores the
 * pair's flag.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun clearFlowResult(
    cachedStateFlow: MutableStateFlow<SourceResult>,
    pair: Pair<SourceType, Boolean>
) {
    val (type, _) = pair
    cachedStateFlow.value = SourceResult(type)
}
