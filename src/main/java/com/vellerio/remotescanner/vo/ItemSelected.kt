/*
 * Selection record for a scanner type; the server URL and header builder are mutable and can be
 * set later.
 */
package com.vellerio.remotescanner.vo

import okhttp3.Headers

data class ItemSelected(
    @ScannerType val scannerType: Int,
    val uavNum: String? = null,
    val operatorId: String? = null,
    val airplane: String? = null,
    var serverSocketUrl: String? = null,
    var serverHeaders: Headers.Builder? = null
)
