/*
 * Bundles a source type with network availability into a pair.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceType

internal fun clearFlowPairMerged(type: SourceType, networkAvailable: Boolean): Pair<SourceType, Boolean> =
    type to networkAvailable
