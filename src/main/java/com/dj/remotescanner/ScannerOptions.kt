/*
 * Keeps fixed scanner option tables in a companion object. distanceOptions is the only public one,
 * and its first entry "3" is ScannerParams' default distance.
 */
package com.dj.remotescanner

open class ScannerOptions {
    companion object {
        private val defaultLimit = 10000
        val distanceOptions = arrayOf("3", "5", "10")
        private val distanceButtonIds = arrayOf(R.id.itemRB3, R.id.itemRB5, R.id.itemRB10)
        private val showTypeIndices = arrayOf(0, 1, 2, 3)

        // 类型按钮id
        private val typeButtonIds = arrayOf(R.id.itemRBWIFI, R.id.itemRBDRONE, R.id.itemRBADSB, R.id.itemRBPORT)

    }
}
