package com.brilator.module.ui.flight.direct

import com.brilator.module.di.persistence.direct.DirectPointPoi

/**
 * 搜索结果
 */
public data class DirectSearchResult(
    val searchItems: MutableList<DirectPointPoi>?,
    val historyItems: MutableList<DirectPointPoi>?
)
