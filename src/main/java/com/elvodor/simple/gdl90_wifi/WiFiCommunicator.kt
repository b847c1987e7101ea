/*
 * Receives flag-delimited GDL90-style frames over UDP, checks them, and passes valid ones to a
 * callback on the main thread. It also sends raw datagrams to a set host, or as a broadcast when
 * no host is set. start() binds a DatagramSocket on localPort and launches receiveData() in an IO
 * scope. Each datagram is appended to a shared byte buffer, and processMessageBuffer() cuts frames
 * out of it and validates them with isValidFrame(), unescape() and computeCrc16(). A socket error
 * while running makes startReconnect() call start() every five seconds until it succeeds or stop()
 * runs.
 */
package com.elvodor.simple.gdl90_wifi

import android.util.Log
import java.net.BindException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onMessageReceived gets each frame as received, with both flags and escapes still in place, and
 * the sender of the datagram that completed it.
 */
class WiFiCommunicator(
    private val initialHost: String?,
    private val localPort: Int,
    private val onMessageReceived: (ByteArray, InetAddress) -> Unit
) {
    private val tag = "WiFiCommunicator"
    private var socket: DatagramSocket? = null
    /**
     * This is a var because stop() cancels the scope and start() replaces it.
     */
    private var scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    var isRunning = false
        private set
    var targetHost: String? = initialHost
    /**
     * Defaults to localPort, so unicast goes to the same port number this side listens on unless
     * changed.
     */
    var targetPort: Int = localPort

    /**
     * Invoked with true after each successful bind, and with false from stop() and on a receive
     * socket error.
     */
    var statusListener: ((Boolean) -> Unit)? = null

    /**
     * Holds bytes across datagrams, so a frame split over several packets is still found once its
     * closing flag arrives.
     */
    private val buffer = mutableListOf<Byte>()
    private val FRAME_FLAG: Byte = 0x7E
    private val ESCAPE_BYTE: Byte = 0x7D

    private var reconnectJob: Job? = null
    private var reconnecting = false
    /**
     * Set only by stop() and cleared by start(); while set, no reconnect loop starts and a running
     * one exits.
     */
    private var stopped = false
    private val reconnectDelayMs = 5000L

    /**
     * Retries in the background while isRunning stays true from the failed session. The
     * reconnecting flag stops a second loop from starting while one is active.
     */
    private fun startReconnect() {
        if (reconnecting || stopped) return
        reconnecting = true
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            while (isActive && reconnecting && isRunning && !stopped) {
                try {
                    delay(reconnectDelayMs)
                    // Checked again after the sleep because stop() may have run during the delay.
                    if (!reconnecting || !isRunning || stopped) break
                    Log.d(tag, "尝试重新连接...")
                    // start() passes its already-running guard here only because reconnecting is
                    // still true.
                    val ok = start()
                    if (ok) {
                        Log.d(tag, "重连成功")
                        reconnecting = false
                        break
                    } else {
                        Log.w(tag, "重连失败，将在${reconnectDelayMs/1000}秒后再次尝试")
                    }
                } catch (e: Exception) {
                    Log.e(tag, "重连过程中发生异常: ${e.message}")
                }
            }
        }
    }

    private fun stopReconnect() {
        reconnecting = false
        reconnectJob?.cancel()
        reconnectJob = null
    }

    /**
     * Leaves the socket field set; callers null it in their own finally blocks.
     */
    private fun closeSocket() {
        socket?.let { sock ->
            if (!sock.isClosed) {
                try {
                    if (sock.isConnected) {
                        sock.disconnect()
                    }
                    sock.close()
                } catch (e: Exception) {
                    Log.w(tag, "关闭socket时出错: ${e.message}")
                }
            }
        }
    }

    /**
     * An escape byte is dropped and the next byte is XORed with 0x20. For example, 7D 5E becomes
     * 7E and 7D 5D becomes 7D.
     */
    private fun unescape(data: ByteArray): ByteArray {
        val result = mutableListOf<Byte>()
        var i = 0
        while (i < data.size) {
            // A lone escape byte at the very end has no partner and is copied unchanged.
            if (data[i] == ESCAPE_BYTE && i + 1 < data.size) {
                result.add((data[i + 1].toInt() xor 0x20).toByte())
                i += 2
            } else {
                result.add(data[i])
                i += 1
            }
        }
        return result.toByteArray()
    }

    /**
     * A frame must start and end with the flag and be at least 4 bytes long. The bytes between the
     * flags are unescaped, and their last two bytes are the checksum over the rest.
     */
    private fun isValidFrame(data: ByteArray): Boolean {
        return try {
            if (data.size < 4) {
                Log.e(tag, "数据太短 ${data.size} bytes")
                return false
            }
            val startFlag = data[0] == FRAME_FLAG
            val endFlag = data[data.size - 1] == FRAME_FLAG
            if (!startFlag || !endFlag) {
                Log.e(tag, "非标准GDL90格式: 起始=${if (startFlag) "0x7E" else "0x"+String.format("%02X", data[0])}, " +
                        "结束=${if (endFlag) "0x7E" else "0x"+String.format("%02X", data[data.size-1])}")
                return false
            }

            val framedata = unescape(data.copyOfRange(1, data.size - 1))
            if (framedata.size < 3) {
                Log.e(tag, "反转义后数据太短: ${framedata.size} bytes")
                return false
            }
            // For unescaped bytes A B C x y, content is A B C, and x and y are the two checksum
            // bytes.
            val content = framedata.copyOfRange(0, framedata.size - 2)
            val crcLo = framedata[framedata.size - 2].toInt() and 0xFF
            val crcHi = framedata[framedata.size - 1].toInt() and 0xFF
            // The frame is accepted if the checksum matches in either byte order, low byte first
            // or high byte first.
            val crc = computeCrc16(content)
            (crcLo or (crcHi shl 8)) == crc || (crcHi or (crcLo shl 8)) == crc
        } catch (e: Exception) {
            Log.e(tag, "CRC校验异常", e)
            false
        }
    }

    companion object {
        /**
         * For each top byte value, eight shift steps with the 0x1021 polynomial give a table entry
         * masked to 16 bits.
         */
        private val crcTable = IntArray(256).apply {
            for (i in 0..255) {
                var crc = i shl 8
                for (j in 0..7) {
                    crc = if (crc and 0x8000 != 0) {
                        (crc shl 1) xor 0x1021
                    } else {
                        crc shl 1
                    }
                }
                this[i] = crc and 0xFFFF
            }
        }
    }

    /**
     * Each byte shifts the running value left by 8, XORs in the table entry for its old high byte,
     * and then XORs the data byte into the low byte. The value starts at zero.
     */
    private fun computeCrc16(data: ByteArray): Int {
        var crc = 0
        for (byte in data) {
            crc = (crc shl 8) xor crcTable[((crc shr 8) and 0xFF)]
            crc = crc and 0xFFFF
            crc = crc xor (byte.toInt() and 0xFF)
        }
        return crc
    }

    fun start(): Boolean {
        // A retry after a socket error runs while isRunning is still set: its socket is dead, so
        // the retry goes on to bind a new one.
        if (isRunning && !reconnecting) {
            Log.w(tag, "通讯已经在运行中")
            return false
        }

        try {
            // Drops any socket left from an earlier session or from a failed one before binding
            // again.
            closeSocket()
        } catch (e: Exception) {
            Log.w(tag, "关闭旧socket时出错: ${e.message}")
        } finally {
            socket = null
        }

        stopped = false
        // stop() cancels the scope, so a later start() needs a fresh one to launch into.
        if (!scope.isActive) {
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
        return try {
            // A timeout of 0 makes receive() block until data arrives or the socket is closed.
            socket = DatagramSocket(localPort).apply {
                broadcast = true
                reuseAddress = true
                soTimeout = 0  // 无超时
            }

            // Must be true before receiveData() starts, because its loop exits as soon as
            // isRunning is false.
            isRunning = true
            statusListener?.invoke(true)

            val localIp = getLocalAddress() ?: "未知"
            Log.d(tag, "========================================")
            Log.d(tag, "WiFi通讯已启动")
            Log.d(tag, "监听端口: $localPort")
            Log.d(tag, "本地IP: $localIp")
            Log.d(tag, "目标服务器: ${targetHost ?: "未设置"}:$targetPort")
            Log.d(tag, "接收线程已启动，等待数据...")
            Log.d(tag, "========================================")

            scope.launch {
                receiveData()
            }
            true
        } catch (e: BindException) {
            Log.e(tag, "启动失败: 端口 $localPort 已被占用", e)
            false
        } catch (e: SocketException) {
            Log.e(tag, "启动失败: Socket异常", e)
            false
        } catch (e: Exception) {
            Log.e(tag, "启动WiFi通讯失败", e)
            try {
                stop()
            } catch (e2: Exception) {
                Log.w(tag, "关闭socket时出错: ${e2.message}")
            } finally {
                socket = null
            }
            false
        }
    }

    fun stop() {
        stopped = true
        // Cleared before the socket closes, so the SocketException that wakes the blocked
        // receive() is not treated as an error and does not start a reconnect.
        isRunning = false
        scope.cancel()
        val currentJob = scope.coroutineContext[Job]
        currentJob?.cancelChildren()

        try {
            closeSocket()
        } catch (e: Exception) {
            Log.w(tag, "处理socket关闭时出错: ${e.message}")
        } finally {
            socket = null
        }

        stopReconnect()
        buffer.clear()

        isRunning = false
        statusListener?.invoke(false)
        Log.d(tag, "WiFi通讯已停止")
    }

    private suspend fun receiveData() {
        withContext(Dispatchers.IO) {
            val recvBuf = ByteArray(8192)
            try {
                // Only this coroutine reads from the socket; each datagram reuses recvBuf, and the
                // used bytes are copied out before parsing.
                while (isRunning && socket != null) {
                    val packet = DatagramPacket(recvBuf, recvBuf.size)
                    socket?.receive(packet)

                    if (isRunning && socket != null) {
                        val data = packet.data.copyOfRange(0, packet.length)
                        val address = packet.address
                        Log.d(tag, "收到数据 (${data.size} bytes): ${data.joinToString(" ") { String.format("%02X", it) }}")
                        buffer.addAll(data.toList())
                        processMessageBuffer(address)
                    }
                }
            } catch (e: SocketException) {
                // An error that arrives while still running means the socket failed, so the status
                // drops to false and retries begin.
                if (isRunning) {
                    Log.e(tag, "Socket异常", e)
                    statusListener?.invoke(false)
                    startReconnect()
                }
            } catch (e: Exception) {
                Log.e(tag, "接收数据失败", e)
            }
        }
    }

    /**
     * Takes at most 10 frames per datagram; anything left stays in the buffer until the next
     * datagram calls this again.
     */
    private suspend fun processMessageBuffer(address: InetAddress) {
        val maxProcessCount = 10
        var processCount = 0
        while (processCount < maxProcessCount) {
            // Bytes before the first flag cannot belong to a frame. For example, 01 02 7E 11 ...
            // loses 01 02 first.
            val startIdx = buffer.indexOf(FRAME_FLAG)
            if (startIdx == -1) {
                if (buffer.isNotEmpty()) {
                    Log.d(tag, "缓冲区无效，清空 ${buffer.size} 字节")
                    buffer.clear()
                }
                break
            }
            if (startIdx > 0) {
                Log.w(tag, "丢弃 $startIdx 字节无效数据")
                buffer.subList(0, startIdx).clear()
            }
            // Fewer than 4 bytes cannot hold two flags and a checksum, so parsing waits for more
            // data.
            if (buffer.size < 4) {
                Log.d(tag, "数据不足，等待更多数据 (当前${buffer.size}字节)")
                break
            }
            // End flag is the next frame flag after the leading one
            var endIdx = -1
            for (idx in 1 until buffer.size) {
                if (buffer[idx] == FRAME_FLAG) {
                    endIdx = idx
                    break
                }
            }
            if (endIdx == -1) {
                // With more than 1024 bytes and no closing flag, up to 512 bytes are cut from the
                // front, so an unterminated stream cannot grow the buffer without limit.
                if (buffer.size > 1024) {
                    var actualEndIdx = -1
                    for (idx in 1 until buffer.size) {
                        if (buffer[idx] == FRAME_FLAG) {
                            actualEndIdx = idx
                            break
                        }
                    }
                    if (actualEndIdx > 0) {
                        Log.w(tag, "缓冲区过大(${buffer.size})，保留从位置${actualEndIdx} 开始的数据")
                        buffer.subList(0, actualEndIdx).clear()
                        break
                    } else {
                        Log.w(tag, "缓冲区过大(${buffer.size})，清空前512字节")
                        buffer.subList(0, minOf(512, buffer.size)).clear()
                    }
                } else {
                    Log.d(tag, "未找到结束标志，等待更多数据 (当前${buffer.size}字节)")
                }
                break
            }
            // The slice includes both flags. Both are removed from the buffer, so the next frame
            // needs its own opening flag.
            val msg = buffer.subList(0, endIdx + 1).toByteArray()
            buffer.subList(0, endIdx + 1).clear()

            if (isValidFrame(msg)) {
                // The callback is always invoked on the main dispatcher, even though parsing runs
                // on IO.
                withContext(Dispatchers.Main) {
                    onMessageReceived(msg, address)
                }
            } else {
                Log.w(tag, "消息CRC校验失败，丢弃消息")
            }
            processCount++
        }
        if (processCount >= maxProcessCount) {
            Log.w(tag, "达到最大处理次数，停止处理")
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in the order the interfaces are listed, or null
     * if there is none or if listing fails.
     */
    fun getLocalAddress(): String? {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            for (iface in interfaces.iterator()) {
                val addresses = iface.inetAddresses
                for (addr in addresses.iterator()) {
                    if (!addr.isLoopbackAddress && addr is Inet4Address) {
                        return addr.hostAddress
                    }
                }
            }
            null
        } catch (e: SecurityException) {
            Log.e(tag, "获取本地IP失败，缺少权限", e)
            null
        } catch (e: Exception) {
            Log.e(tag, "获取本地IP失败", e)
            null
        }
    }

    /**
     * Uses the first broadcast address found on an interface that is up and not loopback.
     * Otherwise it falls back to the limited broadcast address.
     */
    private fun findBroadcastAddress(): InetAddress {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            for (iface in interfaces.iterator()) {
                if (iface.isUp && !iface.isLoopback) {
                    for (addr in iface.interfaceAddresses) {
                        addr.broadcast?.let {
                            return it
                        }
                    }
                }
            }
            InetAddress.getByName("255.255.255.255")
        } catch (e: Exception) {
            Log.e(tag, "获取广播地址失败", e)
            InetAddress.getByName("255.255.255.255")
        }
    }

    /**
     * Returns at once; name lookup and sending run on IO, and failures are only logged.
     */
    fun sendData(data: ByteArray) {
        if (!isRunning) {
            Log.w(tag, "无法发送数据: 通讯未启动")
            return
        }

        scope.launch(Dispatchers.IO) {
            try {
                // With no host set, the datagram is broadcast to localPort rather than targetPort.
                if (!targetHost.isNullOrEmpty()) {
                    val targetAddr = InetAddress.getByName(targetHost)
                    val sendPacket = DatagramPacket(data, data.size, targetAddr, targetPort)
                    socket?.send(sendPacket)
                    Log.d(tag, "发送数据到服务器: ${data.size} bytes to $targetHost:$targetPort")
                } else {
                    val broadcastAddr = findBroadcastAddress()
                    val sendPacket = DatagramPacket(data, data.size, broadcastAddr, localPort)
                    socket?.send(sendPacket)
                    Log.d(tag, "发送广播数据: ${data.size} bytes to ${broadcastAddr.hostAddress}")
                }
            } catch (e: Exception) {
                Log.e(tag, "发送数据失败", e)
            }
        }
    }
}
