/*
 * Wraps a GDL90 communication manager for Wi-Fi use. Incoming decoded messages are mapped to
 * GDL90Data and passed to the caller's callbacks, while outgoing byte messages wait in a blocking
 * queue that one coroutine drains. start() must run first: it builds and starts the manager and
 * then launches the send loop, and stop() undoes these steps in reverse order. Response callbacks
 * of sent messages stay in a shared map until a reply or a timeout removes them, and the enabled
 * flag decides whether they are stored at all. Instances come only from the nested Builder.
 */
package com.elvodor.simple.gdl90_wifi

import android.content.Context
import android.util.Log
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex

/**
 * 简化的GDL90_Wifi通信接口
 * 提供基本的GDL90协议通信功能
 */
class GDL90_Wifi private constructor(
    private val context: Context,
    private val port: Int,
    private var serverIp: String?,
    private var messageCallback: ((GDL90Data, InetAddress) -> Unit)?,
    private var connectionCallback: ((Boolean) -> Unit)?,
    private var reconnectingCallback: ((Boolean) -> Unit)?,
    private var errorCallback: ((String, Exception) -> Unit)?
) {
    /**
     * Null before start(), after stop() and after a failed start; sends go through it with a safe
     * call, and isRunning() reports false while it is null.
     */
    private var communicationManager: GDL90CommunicationManager? = null

    /**
     * Mirrors the last connection state the manager reported through stateCallback.
     */
    private var connected = false

    //发送消息
    private data class SendMessage(
        val id: Long,
        val data: ByteArray,
        val timeoutMs: Long,
        val responseCallback: ((GDL90Data) -> Unit)?
    )

    // 发送队列和待处理回调
    private val sendQueue = LinkedBlockingQueue<SendMessage>()
    /**
     * Response callbacks keyed by SendMessage.id. Only one caller of remove() gets an entry back,
     * so each callback fires at most once. The timeout coroutines on IO threads and stop() both
     * touch this map.
     */
    private val pendingCallbacks = ConcurrentHashMap<Long, (GDL90Data) -> Unit>()
    /**
     * The current drain loop; start() replaces it and stop() cancels it and sets it to null.
     */
    private var sendJob: Job? = null
    private val sendMutex = Mutex()

    /**
     * When false, sent messages register no response callback and incoming data is not handed to
     * pending callbacks, but messageCallback still receives every converted message.
     */
    private var enabled = true


    // 协程作用域
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * 将接收的解码消息转换为响应数据
     */
    private fun toResponse(decodedMessage: Gdl90Message): GDL90Data? {
        // Maps each decoded message kind to its GDL90Data counterpart; any other kind returns
        // null, and the receive callback then drops it without calling messageCallback.
        return when (decodedMessage) {
            is Gdl90Message.Heartbeat -> GDL90Data.Heartbeat(
                status1 = decodedMessage.status1,
                status2 = decodedMessage.status2,
                timestampSeconds = decodedMessage.timestampSeconds,
                basicAndLongMessageCount = decodedMessage.basicAndLongMessageCount,
                uplinkMessageCount = decodedMessage.uplinkMessageCount
            )

            is Gdl90Message.OwnershipReport -> {
                // A latitude of exactly 0.0 counts as N and a longitude of 0.0 as E, because both
                // tests use >=.
                val latCardinal =
                    if (decodedMessage.latitude >= 0) "N" else "S"
                val lonCardinal = if (decodedMessage.longitude >= 0) "E" else "W"
                val altitudeFt = decodedMessage.altitude
                // toInt() truncates toward zero: 1000 ft gives 304.8 and is stored as 304 m, and
                // -100 ft gives -30.48 and is stored as -30.
                val relativeAltitude = (altitudeFt * 0.3048).toInt()  // 将英尺转换为米
                // Only the exact point 0.0/0.0 counts as no fix; any other position, however close
                // to it, is marked valid.
                val isValidPosition =
                    (decodedMessage.latitude != 0.0 || decodedMessage.longitude != 0.0)
                GDL90Data.Position(
                    latitude = decodedMessage.latitude,
                    longitude = decodedMessage.longitude,
                    latitudeDir = latCardinal,
                    longitudeDir = lonCardinal,
                    altitudeFeet = altitudeFt,
                    altitudeMeters = relativeAltitude,
                    callSign = decodedMessage.callSign,
                    gpsValid = isValidPosition,
                    isOwnship = true
                )
            }

            is Gdl90Message.TrafficReport -> {
                // Same hemisphere, metre and validity rules as the ownship branch; the
                // traffic-only fields are copied through unchanged.
                val latCardinal =
                    if (decodedMessage.latitude >= 0) "N" else "S"
                val lonCardinal = if (decodedMessage.longitude >= 0) "E" else "W"
                val altitudeFt = decodedMessage.altitude
                val relativeAltitude = (altitudeFt * 0.3048).toInt()  // 将英尺转换为米
                val isValidPosition =  (decodedMessage.latitude != 0.0 || decodedMessage.longitude != 0.0)
                GDL90Data.Traffic(
                    latitude = decodedMessage.latitude,
                    longitude = decodedMessage.longitude,
                    latitudeDir = latCardinal,
                    longitudeDir = lonCardinal,
                    altitudeFeet = altitudeFt,
                    altitudeMeters = relativeAltitude,
                    callSign = decodedMessage.callSign,
                    address = decodedMessage.address,
                    addressType = decodedMessage.addressType,
                    spare = decodedMessage.spare,
                    alertStatus = decodedMessage.alertStatus,
                    nic = decodedMessage.nic,
                    nacp = decodedMessage.nacp,
                    horizontalVelocity = decodedMessage.horizontalVelocity,
                    verticalVelocity = decodedMessage.verticalVelocity,
                    trackHeading = decodedMessage.trackHeading,
                    emitterCategory = decodedMessage.emitterCategory,
                    emergencyCode = decodedMessage.emergencyCode,
                    gpsValid = isValidPosition
                )
            }

            is Gdl90Message.TextMessage -> GDL90Data.TextMessage(decodedMessage.text)
            is Gdl90Message.GeometricAltitude -> GDL90Data.GeometricAltitude(
                altitude = decodedMessage.altitude,
                warning = decodedMessage.warning,
                vfom = decodedMessage.vfom
            )

            is BasicThroughReport -> GDL90Data.BasicThroughReport(
                receptionTime = decodedMessage.receptionTime,
                basicPayload = decodedMessage.basicPayload
            )

            is LongThroughReport -> GDL90Data.LongThroughReport(
                receptionTime = decodedMessage.receptionTime,
                longPayload = decodedMessage.longPayload
            )

            is Gdl90Message.UnknownMessage -> GDL90Data.UnknownMessage(decodedMessage.messageId)
            else -> null

        }
    }

    /**
     * 获取响应数据的时间标记（ms）
     */
    private fun getResponseTime(data: GDL90Data): Long {

        return System.currentTimeMillis()

    }

    /**
     * 处理发送队列中的消息
     */
    private suspend fun processSendMessage(message: SendMessage) {
        // The message is sent before its callback is registered, so a send that throws never
        // leaves an entry in pendingCallbacks.
        try {
            // 发送消息
            communicationManager?.sendBroadcast(message.data)

            // 如果需要回调，添加到待处理回调映射
            message.responseCallback?.let { callback ->
                if (enabled) {

                    // Registered only after sendBroadcast returned and only while enabled is true;
                    // with enabled false, a successful send never calls the callback.
                    pendingCallbacks[message.id] = callback

                    // 设置超时
                    scope.launch {
                        // The timeout counts from the send, not from the time the message was
                        // queued: with timeoutMs 500 and no response, the callback gets
                        // UnknownMessage(-1) about 500 ms after sending.
                        delay(message.timeoutMs)
                        // 如果超时后回调仍在待处理映射中，调用回调并标记为未知消息
                        val timeoutCallback = pendingCallbacks.remove(message.id)
                        timeoutCallback?.invoke(GDL90Data.UnknownMessage(functionType = -1))
                    }

                }
            }

        } catch (e: Exception) {
            errorCallback?.invoke("发送消息失败: ${e.message}", e)
            // A failed send calls the callback with UnknownMessage(-2) at once, even when enabled
            // is false, so -1 marks a timeout and -2 a send error.
            message.responseCallback?.invoke(GDL90Data.UnknownMessage(functionType = -2))
        }
    }

    /**
     * 启动发送队列处理器
     */
    private fun startSendQueueProcessor() {
        sendJob?.cancel()
        sendJob = scope.launch {
            // isRunning() is tested before the first take(). If the manager has no Wi-Fi
            // connection at that moment, the loop ends at once, only another start() relaunches
            // it, and queued messages stay queued.
            while (isActive && isRunning()) {
                try {
                    // take() blocks this IO thread until a message arrives or the job is
                    // cancelled. The loop condition is rechecked only after each message.
                    val message = runInterruptible { sendQueue.take() }
                    // Messages are handled one at a time in queue order, because the next take()
                    // waits until processSendMessage returns.
                    processSendMessage(message)
                } catch (e: InterruptedException) {
                    // A thread interrupt ends the loop for good; other exceptions are printed and
                    // the loop moves on to the next message.
                    break
                } catch (e: Exception) {
                    println("处理发送队列消息时出错: ${e.message}")
                }
            }
        }
    }

    /**
     * 停止发送队列处理器
     */
    private fun stopSendQueueProcessor() {
        sendJob?.cancel()
        sendJob = null
    }

    /**
     * 检查是否正在运行
     */
    fun isRunning(): Boolean {
        // Reflects the manager's Wi-Fi state, so it is false before start(), after stop() and
        // whenever the link is down.
        return communicationManager?.isWifiConnected() ?: false
    }

    fun setEnabled(en: Boolean) {
        // Applies to later sends and responses only; callbacks already in pendingCallbacks still
        // fire on timeout.
        enabled = en
    }

    /**
     * 启动GDL90通信服务
     */
    fun start(): Boolean {
        Log.d("GDL90_Wifi", "开始启动GDL90通信")

        // Only an active Wi-Fi connection blocks a second start; a manager that exists but is not
        // connected is replaced by a new one.
        if (communicationManager?.isWifiConnected() == true) {
            Log.w("GDL90_Wifi", "通信已经在运行中")
            return false
        }

        // 创建通信管理器
        communicationManager = GDL90CommunicationManager(
            context = context,
            port = port,
            messageCallback = { decodedMessage, remoteAddress ->
                try {
                    // Each incoming message is converted once, and the same object goes first to
                    // the pending callback and then to messageCallback.
                    var response = toResponse(decodedMessage)
                    if (response != null) {

                        if (enabled) {
                            val t =  getResponseTime(response);
                            val callback = pendingCallbacks.remove(t);
                            callback?.invoke(response)
                        }
                        // 调用上层回调
                        messageCallback?.invoke(response, remoteAddress)


                    }

                } catch (e: Exception) {
                    // Exceptions from either callback also land here, so a pending callback that
                    // throws also keeps messageCallback from seeing that message.
                    errorCallback?.invoke("处理接收消息失败: ${e.message}", e)
                }
            }
        )


        // Target, port and callbacks are set before the manager's start() below, so a state change
        // reported during start already reaches connectionCallback.
        communicationManager?.apply {
            targetIp = serverIp
            port = this@GDL90_Wifi.port

            // 设置状态回调
            stateCallback = { connected ->
                this@GDL90_Wifi.connected = connected
                this@GDL90_Wifi.connectionCallback?.invoke(connected)
            }

            // 设置超时回调
            timeoutCallback = { timeout ->
                this@GDL90_Wifi.reconnectingCallback?.invoke(timeout)
            }
        }


        // 启动通信管理器
        Log.d("GDL90_Wifi", "尝试启动通讯管理器...")
        // On failure the manager is dropped and the send loop is not launched, so the instance is
        // left as before start() and start() can be called again.
        if (communicationManager?.start() != true) {
            Log.e("GDL90_Wifi", "通讯管理器启动失败")
            communicationManager = null
            return false
        }
        Log.d("GDL90_Wifi", "通讯管理器启动成功")
        // 启动发送队列处理器
        startSendQueueProcessor()

        Log.d("GDL90_Wifi", "GDL90通信启动完成")

        return true
    }

    /**
     * 停止GDL90通信服务
     */
    fun stop() {
        // 停止发送队列处理器
        stopSendQueueProcessor()

        // 停止通信管理器
        try {
            // The manager's stop() may throw; the finally block still clears the reference, so a
            // later start() builds a fresh manager.
            communicationManager?.stop()
        } catch (e: Exception) {
            Log.e("GDL90_Wifi", "停止通讯管理器时出错", e)
        } finally {
            communicationManager = null
        }


        // 清理资源
        sendQueue.clear()
        // Queued messages and pending callbacks are dropped without being invoked. cancelChildren
        // is used instead of cancel, so the scope itself stays usable for a later start().
        pendingCallbacks.clear()
        // Cancelling the scope's children ends any waiting timeout coroutines, so none of them
        // fires a callback.
        scope.coroutineContext[Job]?.cancelChildren()
    }

    /**
     * GDL90_Wifi构建器
     */
    class Builder {
        private var context: Context? = null
        /**
         * The Builder has no setter for port or serverIp, so build() always passes 4000 and null.
         */
        private var port: Int = 4000
        private var serverIp: String? = null
        private var messageCallback: ((GDL90Data, InetAddress) -> Unit)? = null
        private var connectionCallback: ((Boolean) -> Unit)? = null
        private var reconnectingCallback: ((Boolean) -> Unit)? = null
        /**
         * Declared with a nullable Exception; it still fits the constructor's non-null Exception
         * parameter, because a function type accepts a wider parameter type.
         */
        private var errorCallback: ((String, Exception?) -> Unit)? = null
        private var enabled = true




        fun setContext(context: Context) = apply {
            this.context = context
        }

        fun setMessageCallback(callback: (GDL90Data, InetAddress) -> Unit) = apply {
            this.messageCallback = callback
        }

        fun setEnabled(en: Boolean) = apply {
            enabled = en
        }

        fun setConnectionCallback(callback: (Boolean) -> Unit) = apply {
            this.connectionCallback = callback
        }

        fun setReconnectingCallback(callback: (Boolean) -> Unit) = apply {
            this.reconnectingCallback = callback
        }

        fun setErrorCallback(callback: (String, Exception?) -> Unit) = apply {
            this.errorCallback = callback
        }

        /**
         * 构建GDL90_Wifi通信实例
         */
        fun build(): GDL90_Wifi {
            // Context is the only required setting; build() throws IllegalArgumentException when
            // it was never set.
            val currentContext = this.context
                ?: throw IllegalArgumentException("Context must be set")

            val wifi = GDL90_Wifi(
                context = currentContext,
                port = this.port,
                serverIp = this.serverIp,
                messageCallback = this.messageCallback,
                connectionCallback = this.connectionCallback,
                reconnectingCallback = this.reconnectingCallback,
                errorCallback = this.errorCallback
            )

            // enabled is not a constructor parameter, so build() applies it through setEnabled on
            // the new instance.
            wifi.setEnabled(this.enabled)
            return wifi
        }
    }
}
