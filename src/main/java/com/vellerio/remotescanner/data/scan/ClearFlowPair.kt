/*
 * Bundles a source type with its enabled flag into a pair.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceType

internal fun clearFlowPair(type: SourceType, enabled: Boolean): Pair<SourceType, Boolean> = type to enabled
