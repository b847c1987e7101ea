/*
 * Defines the events a serial-port flow emits: batches of decoded track points, bytes sent on a
 * port, and port open results with a readable message, each with a custom log-friendly toString.
 */
package com.vellerio.remotescanner.di.port

import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.kongqw.serialportlibrary.enumerate.SerialPortEnum
import com.kongqw.serialportlibrary.enumerate.SerialStatus

sealed class SerialPortEvent {
    data class DataReceived(
        val trackPoints: List<DroneTrackPoint>
    ) : SerialPortEvent() {
        override fun toString(): String = "onDataReceived(trackPoints=$trackPoints)"
    }

    data class DataSent(
        val bytes: ByteArray,
        val serialPortEnum: SerialPortEnum
    ) : SerialPortEvent() {
        /**
         * contentToString prints the byte values, where the default array text would show only an
         * identity hash.
         */
        override fun toString(): String =
            "onDataSent(bytes=${bytes.contentToString()}, serialPortEnum=$serialPortEnum)"
    }

    data class OpenState(
        val status: SerialStatus,
        val message: String,
    ) : SerialPortEvent() {
        override fun toString(): String = "openState(status=$status, message=$message)"
    }
}
