/*
 * Holds integer connection-state codes for the scanner, 0 through 5. They are constants in the
 * companion of a runtime-retained annotation that marks Int fields carrying these codes.
 */
package com.dj.remotescanner.vo

@Retention(AnnotationRetention.RUNTIME)
annotation class ScannerStatus() {
    companion object {
        /**
         * 连接断开
         */
        const val DISCONNECTED = 0

        /**
         * 连接等待中
         */
        const val WAITING = 1

        /**
         * 连接中
         */
        const val CONNECTING = 2

        /**
         * 连接失败
         */
        const val FAILED = 3

        /**
         * 重联中
         */
        const val RECONNECT = 4

        /**
         * 解析messaage端口失败
         */
        const val PORT_PARSING_FAILED = 5
    }

}
