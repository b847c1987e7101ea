/*
 * Holds one shared numeric scale constant for the lineup board code.
 */
package com.brilator.module.ui.flight.lineupboard

object NumericConstants {
    val SHORT_SCALE: Double = 32768.0
}
