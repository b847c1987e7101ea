package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 远端来源（5G-A、无线信标、北斗、ADS-B）的实时结果：经 WebSocket 收到的每一批结果。
 */
internal fun liveScanFlow(repository: ScannerRepositoryImpl, sourceType: SourceType): Flow<SourceResult> =
    flow { RemoteSourceCollectBlock(repository, sourceType).invoke(this) }

/**
 * 把新一批结果并入已有结果：同一目标（编号）保留较新的一条，来源类型取新一批的。
 */
internal fun SourceResult.merge(other: SourceResult): SourceResult = SourceResult(
    sourceType = other.sourceType,
    items = mergeLatestByKey(items, other.items) { it.sortedNum() },
    serialPortItems = mergeLatestByKey(serialPortItems, other.serialPortItems) { it.uavNum }
)
