package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.SourceType

// Combines the source type with both flag values.
internal fun SourceType.triple(
    networkConnected: Boolean,
    available: Boolean
): Triple<SourceType, Boolean, Boolean> {
    // Order is fixed as source type, networkConnected, available; destructuring callers rely on
    // it.
    return Triple(this, networkConnected, available)
}
