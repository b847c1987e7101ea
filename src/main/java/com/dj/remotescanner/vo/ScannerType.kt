/*
 * Defines scanner source codes 0 through 3. They are companion constants of a runtime-retained
 * marker annotation, in the same style as the status codes.
 */
package com.dj.remotescanner.vo

@Retention(AnnotationRetention.RUNTIME)
annotation class ScannerType() {
    companion object {
        /**
         * WiFi信标
         */
        const val WIFI_BEACON = 0

        /**
         * 服务器扫描无人机
         */
        const val SERVER_DRONE = 1

        /**
         * 服务器扫描ADS-B
         */
        const val SERVER_ADS_B = 2

        /**
         * 串口扫描
         */
        const val SERIAL_PORT = 3
    }

}
