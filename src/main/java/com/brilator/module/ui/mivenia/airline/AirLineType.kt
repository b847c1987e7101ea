package com.brilator.module.ui.mivenia.airline

/**
 * Kind of the active route: a planned line (NORMAL) or a direct-flight leg from the current
 * position (DIRECT).
 */
enum class AirLineType {
    NORMAL,
    DIRECT
}
