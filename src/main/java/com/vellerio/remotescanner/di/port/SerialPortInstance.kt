/*
 * Opens several serial ports through SerialUtils and exposes their traffic as a cold Flow of
 * SerialPortEvent. init2 must run first on a whitelisted device to set the driver list and
 * initialise SerialUtils once. Otherwise openSerialPort fails its check. Incoming bytes are
 * hex-encoded, split and decoded by MessageCodec, parsed as JSON and turned into DroneTrackPoint
 * entries. These collect in a map shared with a background job that flushes them once per second.
 * Cancelling the collector closes the port and clears that shared state.
 */
package com.vellerio.remotescanner.di.port

import android.app.Application
import app.device.DeviceUtils
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.vellerio.remotescanner.di.persistence.drone.swapSerialPort
import com.vellerio.remotescanner.utils.log
import com.google.gson.JsonParser
import com.kongqw.serialportlibrary.Driver
import com.kongqw.serialportlibrary.SerialUtils
import com.kongqw.serialportlibrary.enumerate.SerialPortEnum
import com.kongqw.serialportlibrary.enumerate.SerialStatus
import com.kongqw.serialportlibrary.listener.SerialPortDirectorListens
import codec.MessageCodec
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class SerialPortInstance {
    private val tag = "串口数据解析"
    private val drivers = mutableListOf<Driver>()
    private var initialized = false
    /**
     * 再将收集到的数据汇总发送, 避免短时间产生太多数据, 最好是1000毫秒
     */
    private val trackPoints = ConcurrentHashMap<String, DroneTrackPoint>()

    companion object {
        @Volatile
        private var instance: SerialPortInstance? = null

        // Double-checked locking; the @Volatile field makes the instance published inside
        // synchronized visible to other threads.
        fun getInstance(): SerialPortInstance {
            return instance ?: synchronized(this) {
                instance ?: SerialPortInstance().also { instance = it }
            }
        }

        @JvmStatic
        fun hexToString(string: String): String {
            // For example, "4142" becomes bytes 0x41 and 0x42, decoded as UTF-8 to "AB"; an odd
            // length throws IllegalStateException.
            check(string.length % 2 == 0) { "Must have an even length" }
            return string.chunked(2).map { it.toInt(16).toByte() }.toByteArray().toString(Charsets.UTF_8)
        }
    }

    private var job: Job? = null

    fun closeSerialPort() {
        try {
            // Does nothing before init2 has succeeded.
            if (!initialized) return
            job?.cancel()
            job = null
            trackPoints.clear()
            // The listener is detached before closing, so no callback reaches a flow that is
            // already closed.
            SerialUtils.getInstance().setmSerialPortDirectorListens(null)
            SerialUtils.getInstance().serialPortClose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun init2(application: Application, driverItems: List<Driver>): SerialPortInstance {
        // On other devices nothing is set up, and openSerialPort later fails its initialized
        // check.
        if (DeviceUtils.isWhitelistedDevice()) {
            this.drivers.clear()
            this.drivers.addAll(driverItems)
            if (drivers.isEmpty()) {
                // With no drivers given, the device's default path is opened at 115200 baud.
                this.drivers.add(Driver(DeviceUtils.getSerialPortPath(), "115200"))
            }
            // SerialUtils.init runs only once, but the driver list is replaced on every call.
            if (!initialized) {
                initialized = true
                SerialUtils.getInstance().init(application, true, tag, 500)
            }
        }
        return this
    }

    fun openSerialPort(): Flow<SerialPortEvent> = callbackFlow {
        check(initialized) { "Serial port is not initialized" }

        // Cancels any flush job left from an earlier collection, so only one job drains the map.
        job?.cancel()
        job = null

        // 每隔1000毫秒将收集到的数据汇总发送一次
        job = launch(Dispatchers.IO) {
            if (!isActive) return@launch
            delay(1000L)
            while (true) {
                try {
                    if (trackPoints.isNotEmpty()) {
                        // Each key is removed atomically. A point that arrives during the drain
                        // therefore goes either into this batch or the next one, and keys already
                        // gone yield null and are skipped.
                        val list = trackPoints.keys.mapNotNull { trackPoints.remove(it) }
                        // trySend does not suspend; if the channel cannot take the event, the
                        // batch is dropped.
                        trySend(SerialPortEvent.DataReceived(list))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!isActive) return@launch
                delay(1000L)
            }
        }

        val listener = object : SerialPortDirectorListens {
            override fun onDataReceived(bytes: ByteArray, serialPortEnum: SerialPortEnum) {
                try {
                    // Each byte is masked to 0..255 and written as two lowercase hex digits, e.g.
                    // -1 becomes "ff".
                    val codes = MessageCodec.splitMessages(bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) })
                    if (codes.isNullOrEmpty()) return
                    codes.forEachIndexed { _, code ->
                        try {
                            MessageCodec.decodeMessage(code)?.let { content ->
                                if (content.isEmpty()) return@let
                                // The "nameValuePairs" member is turned back into JSON text for
                                // swapSerialPort.
                                JsonParser.parseString(content).asJsonObject?.get("nameValuePairs").let { json ->
                                    swapSerialPort(json.toString())?.let { droneTrackPoint ->
                                        trackPoints.put(droneTrackPoint.uavNum, droneTrackPoint)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onDataSent(bytes: ByteArray, serialPortEnum: SerialPortEnum) {
                log(tag, "onDataSent bytes:$bytes serialPortEnum:$serialPortEnum")
                trySend(SerialPortEvent.DataSent(bytes, serialPortEnum))
            }
            override fun openState(
                serialPortEnum: SerialPortEnum,
                device: File,
                status: SerialStatus
            ) {
                log(
                    tag,
                    "openState serialPortEnum:${serialPortEnum} device:${device} :${device.exists()} status:${status}"
                )
                val message = when (status) {
                    SerialStatus.SUCCESS_OPENED -> "串口打开成功, 等待加载数据"
                    SerialStatus.OPEN_FAIL -> "串口打开失败"
                    else -> "请检查是否有串口的读写权限, device exists:" + device.exists()
                }
                trySend(SerialPortEvent.OpenState(status, message))
            }
        }

        SerialUtils.getInstance().setmSerialPortDirectorListens(listener)
        SerialUtils.getInstance().manyOpenSerialPort(drivers)

        // Runs when the collector cancels or the flow is closed, stopping the flush job and the
        // ports.
        awaitClose {
            closeSerialPort()
        }
    }.flowOn(Dispatchers.IO)

    fun release() {
        try {
            // serialPortClose is called again after closeSerialPort. It runs even when
            // closeSerialPort returned early because init2 never succeeded.
            closeSerialPort()
            SerialUtils.getInstance().serialPortClose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
