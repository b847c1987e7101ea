/*
 * Supplies a lambda that reads each scanner item's search content, which may be null.
 */
package com.vellerio.remotescanner.data.scan

import com.vellerio.remotescanner.vo.BaseScannerData

internal fun searchContentSelector(): (BaseScannerData) -> String? = { it.searchContent() }
