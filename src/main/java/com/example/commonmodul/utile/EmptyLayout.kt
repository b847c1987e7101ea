/*
 * Builds two empty-list placeholder views from view bindings. When a SmartRefreshLayout is passed,
 * clicking the placeholder's container calls that layout's autoRefresh.
 */
package com.example.commonmodul.utile

import android.view.LayoutInflater
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.documents.ui.EmptyCloudBinding
import app.documents.ui.EmptyStateBinding

fun createEmptyView(layoutInflater: LayoutInflater,  swipeRefreshLayout: SmartRefreshLayout?): View =
    EmptyCloudBinding.inflate(layoutInflater).apply {
        // A null layout means the placeholder is returned with no click listener.
        swipeRefreshLayout?.let {
            this.container.setDebouncedClickListener { view -> onEmptyClickRefresh(swipeRefreshLayout, view) }
        }
    }.root



private fun onEmptyClickRefresh(layout: SmartRefreshLayout, view: View) {
    layout.autoRefresh()
}

/**
 * Same wiring as createEmptyView, but inflating the EmptyStateBinding layout.
 */
fun createEmptyStateView(layoutInflater: LayoutInflater, swipeRefreshLayout: SmartRefreshLayout?): View =
    EmptyStateBinding.inflate(layoutInflater).apply {
        swipeRefreshLayout?.let {
            this.container.setDebouncedClickListener { view -> onEmptyStateClickRefresh(swipeRefreshLayout, view) }
        }
    }.root

private fun onEmptyStateClickRefresh(layout: SmartRefreshLayout, view: View) {
    layout.autoRefresh()
}
