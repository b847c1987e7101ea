/*
 * Defines six radar-type integer codes and an annotation that lets lint limit annotated Int values
 * to these codes.
 */
package com.vellerio.remotescanner.vo

import androidx.annotation.IntDef

/**
 *@description 雷达类型
 */
@IntDef(
    value = [
        ScannerType.WIFI_SCAN,
        ScannerType.SERVER_DRONE,
        ScannerType.SERVER_ADS_B,
        ScannerType.SERIAL_PORT,
        ScannerType.DRONE,
        ScannerType.ADS_B,
    ]
)
@Retention(AnnotationRetention.RUNTIME)
annotation class ScannerType {
    /**
     * The codes run from 0 to 5 with no gaps, so any Int outside that range is not one of the
     * annotation's allowed values.
     */
    companion object {
        const val WIFI_SCAN = 0
        const val SERVER_DRONE = 1
        const val SERVER_ADS_B = 2
        const val SERIAL_PORT = 3
        const val DRONE = 4
        const val ADS_B = 5
    }
}
