/*
 * Runs a WiFiCommunicator bound to the device's own Wi-Fi address and the given port, decodes each
 * received payload with GDL90Message.decodeMessage and forwards it to messageCallback unless
 * allowedMessageTypes excludes its messageId. start() must be called first: it resolves the local
 * Wi-Fi IP, creates and starts the communicator, then registers a Wi-Fi network callback and a
 * Wi-Fi state receiver and launches a one-second monitor loop. Network events, SSID changes
 * checked against ssidPrefix, and 30 s of message silence lead to reconnect() or
 * startReconnectAfterTimeout(), both of which rebuild the communicator inside the shared coroutine
 * scope. Link state is reported through stateCallback and timeout episodes through
 * timeoutCallback, while flags such as messageReceived, reconnectInProgress and currentSsid are
 * shared between system callbacks and coroutines.
 */
package com.elvodor.simple.gdl90_wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.util.Log
import java.net.InetAddress
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * GDL90 通讯管理器
 * 封装 WiFi 通讯逻辑。
 */
class GDL90CommunicationManager(
    private val context: Context,
    var port: Int,
    private val messageCallback: (Gdl90Message, InetAddress) -> Unit
) {
    companion object {
    }

    // WiFi 通讯器
    private var communicator: WiFiCommunicator? = null

    /**
     * Holds the device's own Wi-Fi address rather than a remote peer, because start() and
     * reconnect() both assign the value returned by getLocalWifiIp().
     */
    var targetIp: String? = null
        set(value) {
            field = value
            if (value != null) {
                Log.d("GDL90CommManager", "目标服务器IP已设置为: $value")
            } else {
                Log.d("GDL90CommManager", "目标服务器IP已清除")
            }
        }

    // 消息过滤器：如果设置了消息类型集合，则只转发指定类型的消息
    var allowedMessageTypes: Set<Byte>? = null
    /**
     * Called with true when checkConnectionTimeout detects silence. It is called with false once
     * the timeout-driven restart has finished, whether that restart succeeded, failed or threw.
     */
    var timeoutCallback: ((Boolean) -> Unit)? = null
    // 连接状态变化回调，参数表示是否已连接
    var stateCallback: ((Boolean) -> Unit)? = null

    // 上次收到消息的时间戳
    private var lastMessageTime: Long = System.currentTimeMillis()
    // 消息超时时间（毫秒，默认 30 秒）
    private val messageTimeoutMs = 30000L
    // 是否已经收到过消息
    private var messageReceived = false
    // 是否正在进行重连操作
    private var reconnectInProgress = false
    // 是否已经完成重连操作
    private var reconnectCompleted = false
    
    // 定时监控任务
    private var monitorJob: Job? = null
    
    // 网络状态监控
    private var connectivityManager: ConnectivityManager? = null
    /**
     * The network callback and the Wi-Fi receiver are kept so that stop() and a later
     * startNetworkMonitoring() can unregister them. Because the old ones are unregistered before
     * new ones are created, at most one of each is registered at a time.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var wifiManager: WifiManager? = null
    private var wifiStateReceiver: BroadcastReceiver? = null
    
    // 网络切换状态
    private var currentSsid: String? = null  // 当前连接的WiFi SSID
    /**
     * Every switching decision depends on this prefix. Only networks whose SSID starts with it
     * trigger reconnects, and leaving such a network for any other network stops and drops the
     * communicator.
     */
    private val ssidPrefix = "EXD15"  // 需要监测的网络SSID前缀

    /**
     * 更新最后消息时间
     */
    private fun notifyMessageReceived() {
        // The previous flag is captured before it is set. stateCallback(true) therefore fires only
        // for the first message after start() or after a loss is reported while the communicator
        // keeps running, because messageReceived is set back to false there.
        val wasReceived = messageReceived
        // Resetting reconnectCompleted here re-arms the timeout check. After a successful timeout
        // restart, checkConnectionTimeout stays silent until this first message arrives.
        lastMessageTime = System.currentTimeMillis()
        messageReceived = true
        reconnectCompleted = false
        Log.d("GDL90CommManager", "收到消息，更新最后消息时间: $lastMessageTime")

        // 如果之前未收到过消息，通知上层连接已恢复
        if (!wasReceived) {
            Log.d("GDL90CommManager", "连接已恢复，通知上层")
            stateCallback?.invoke(true)
        }
    }
    
    /**
     * 处理网络断开事件，判断是否需要重新连接
     */
    private fun handleNetworkLost(network: Network) {
        try {
            // Capabilities of a lost network are usually unavailable. The callback is registered
            // only for Wi-Fi, so a lost network without capabilities is handled as Wi-Fi.
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
            run {
                // 检查是否是WiFi网络断开
                if (networkCapabilities == null || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Log.d("GDL90CommManager", "WiFi网络断开")
                    
                    // 检查是否有其他可用的WiFi网络
                    val newIp = getLocalWifiIp()
                    // A non-null address after a loss means the device already holds another Wi-Fi
                    // connection, so the loss is treated as a switch between networks instead of a
                    // disconnect.
                    if (newIp != null) {
                        Log.d("GDL90CommManager", "检测到WiFi切换，尝试重新连接...")
                        
                        // 检查新网络是否是EXD15开头的网络
                        val ssid = getCurrentWifiSsid(context)
                        // Only a running communicator is rebuilt. If the communicator is stopped
                        // or null, the new network is ignored until start() is called.
                        if (ssid != null && ssid.startsWith(ssidPrefix)) {
                            // 确保通信器存在才进行重连
                            if (communicator?.isRunning == true) {
                                reconnect()
                            }
                        } else {
                            Log.d("GDL90CommManager", "切换到的WiFi不是EXD15开头，断开连接")
                            if (communicator?.isRunning == true) {
                                // 只有在之前连接的是EXD15网络时才需要断开
                                if (currentSsid != null && currentSsid!!.startsWith(ssidPrefix)) {
                                    Log.d("GDL90CommManager", "从EXD15网络切换到非EXD15网络，断开连接")
                                    communicator?.stop()
                                    communicator = null
                                    currentSsid = null
                                    stateCallback?.invoke(false)
                                }
                            }
                        }
                    } else {
                        // 如果无法获取新的WiFi IP，直接通知连接断开
                        if (communicator?.isRunning == true) {
                            // With no Wi-Fi address the communicator keeps running and the link is
                            // only reported as lost. Clearing messageReceived makes the next
                            // received message report true through notifyMessageReceived.
                            currentSsid = null
                            messageReceived = false
                            stateCallback?.invoke(false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("GDL90CommManager", "处理网络断开失败", e)
        }
    }
    
    /**
     * WiFi状态变化处理
     */
    private fun onWifiDisabled() {
        // Only the reported state is changed here; the communicator itself is not stopped.
        // Clearing messageReceived lets a later message signal recovery.
        Log.d("GDL90CommManager", "处理WiFi禁用事件")
        
        // 首先检查通信器是否已经停止，如果已停止则直接返回
        if (communicator?.isRunning != true) {
            return
        }
        
        // WiFi被禁用时，直接断开连接
        currentSsid = null
        messageReceived = false
        stateCallback?.invoke(false)
    }
    
    // 协程作用域，用于重连和连接检查
    private var scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    // 重连互斥锁，保证同一时间只有一个重连过程
    private val reconnectMutex = Mutex()

    /**
     * Follows the same decisions as checkWifiNetwork but reads the SSID through
     * getCurrentWifiSsid, and it only runs after the receiver reports WIFI_STATE_ENABLED.
     */
    private fun onWifiEnabled() {
        Log.d("GDL90CommManager", "处理WiFi启用事件")
        
        // 检查是否连接到WiFi
        if (getLocalWifiIp() != null) {
            val ssid = getCurrentWifiSsid(context)
            
            // 检查是否是EXD15开头的网络
            if (ssid != null && ssid.startsWith(ssidPrefix)) {
                // Comparing with currentSsid keeps repeated enabled broadcasts for the same
                // network from restarting the link. currentSsid is updated even when no
                // communicator is running.
                if (currentSsid != ssid) {
                    // 新的EXD15网络，需要重新建立连接
                    Log.d("GDL90CommManager", "WiFi已启用且连接到新的EXD15网络: $currentSsid -> $ssid")
                    currentSsid = ssid
                    
                    // 如果之前有连接，重新建立连接
                    if (communicator?.isRunning == true) {
                        Log.d("GDL90CommManager", "WiFi已启用且有连接，重新连接...")
                        reconnect()
                    }
                } else {
                    // 相同的EXD15网络，无需重新连接
                    Log.d("GDL90CommManager", "WiFi已启用但连接的是相同的EXD15网络，无需重新连接")
                }
            } else {
                // 非EXD15网络，断开已有连接
                Log.d("GDL90CommManager", "WiFi已启用但连接的不是EXD15网络")
                if (communicator?.isRunning == true) {
                    // 只有在之前连接的是EXD15网络时才需要断开
                    if (currentSsid != null && currentSsid!!.startsWith(ssidPrefix)) {
                        Log.d("GDL90CommManager", "从EXD15网络切换到非EXD15网络，断开连接")
                        communicator?.stop()
                        communicator = null
                        currentSsid = null
                        stateCallback?.invoke(false)
                    }
                }
            }
        } else {
            // 无法获取IP地址，通知连接断开
            if (communicator?.isRunning == true) {
                // This branch covers Wi-Fi being on but not associated, for example right after it
                // was switched on. The communicator is kept and only the state is reported.
                Log.d("GDL90CommManager", "WiFi已启用但无连接，通知连接断开")
                currentSsid = null
                messageReceived = false
                stateCallback?.invoke(false)
            }
        }
    }
    
    /**
     * 启动网络监控
     */
    private fun startNetworkMonitoring() {
        try {
            // The system services are looked up again on each call and stored in fields, and
            // handleNetworkLost and checkWifiNetwork read them from there. Until this runs, those
            // fields are null and the handlers' safe calls do nothing.
            connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            
            // 如果已有网络回调，先注销
            try {
                // Unregistering first means repeated start() calls do not stack network callbacks.
                networkCallback?.let {
                    connectivityManager?.unregisterNetworkCallback(it)
                    networkCallback = null
                }
            } catch (e: Exception) {
                Log.w("GDL90CommManager", "注销网络回调时出错: ${e.message}")
            }
            
            // 创建网络回调
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    Log.d("GDL90CommManager", "网络已连接: $network")
                    
                    // 检查是否是我们关注的WiFi网络（EXD15开头）
                    checkWifiNetwork(network)
                }
                
                // This can fire many times for the same network. The SSID comparison in
                // checkWifiNetwork keeps those repeats from causing reconnects.
                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    Log.d("GDL90CommManager", "网络能力已改变: $network")
                    
                    // 检查WiFi网络是否变化
                    checkWifiNetwork(network)
                }
                
                override fun onLost(network: Network) {
                    super.onLost(network)
                    Log.d("GDL90CommManager", "网络已断开: $network")
                    
                    // 检查是否是WiFi网络断开，并且我们是否正在使用该网络
                    handleNetworkLost(network)
                }
            }
            
            // 注册网络回调
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            
            try {
                // The request is limited to TRANSPORT_WIFI, so these callbacks see only Wi-Fi
                // networks. A failed registration is logged and the manager keeps running with
                // only the broadcast receiver and the silence timeout.
                connectivityManager?.registerNetworkCallback(request, networkCallback!!)
            } catch (e: SecurityException) {
                // 处理权限异常
                Log.e("GDL90CommManager", "注册网络回调失败，缺少ACCESS_NETWORK_STATE权限", e)
            } catch (e: Exception) {
                Log.e("GDL90CommManager", "注册网络回调失败", e)
            }
            
            // 注册WiFi状态监听器
            // 如果已有接收器，先取消注册并设为null
            try {
                wifiStateReceiver?.let {
                    context.unregisterReceiver(it)
                    wifiStateReceiver = null
                }
            } catch (e: Exception) {
                Log.w("GDL90CommManager", "注销WiFi状态接收器时出错: ${e.message}")
            }
            
            // 创建并注册新的接收器
            wifiStateReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                        // Only ENABLED and DISABLED lead to action. Transitional states such as
                        // ENABLING, and UNKNOWN (the default when the extra is missing), fall
                        // through the when without effect.
                        val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                        when (wifiState) {
                            WifiManager.WIFI_STATE_ENABLED -> {
                                Log.d("GDL90CommManager", "WiFi已启用")
                                onWifiEnabled()
                            }
                            WifiManager.WIFI_STATE_DISABLED -> {
                                Log.d("GDL90CommManager", "WiFi已禁用")
                                onWifiDisabled()
                            }
                        }
                    }
                }
            }
            val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
            // The receiver is registered on the same context that stop() later unregisters it
            // from.
            context.registerReceiver(wifiStateReceiver, filter)
            
            Log.d("GDL90CommManager", "网络监控已初始化")
        } catch (e: Exception) {
            Log.e("GDL90CommManager", "初始化网络监控失败", e)
        }
    }
    
    /**
     * 检查WiFi网络是否变化，并在必要时重新连接
     */
    private fun checkWifiNetwork(network: Network) {
        try {
            // A null capabilities result, which can happen for a network that is already gone,
            // skips the whole check silently.
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    // 检查WiFi的SSID
                    Log.d("GDL90CommManager", "检测到WiFi网络变化")
                    
                    // 获取当前连接的WiFi网络信息
                    val connectionInfo = wifiManager?.connectionInfo
                    // The SSID comes from the Wi-Fi manager's current connection, not from the
                    // network passed in. This means it reflects whichever Wi-Fi connection is
                    // active when the callback runs.
                    if (connectionInfo != null && connectionInfo.ssid != null) {
                        // Every quote character is removed, not just an enclosing pair, so
                        // "\"EXD15-1\"" becomes EXD15-1.
                        val newSsid = connectionInfo.ssid.replace("\"", "")  // 去除SSID中的引号
                        Log.d("GDL90CommManager", "当前连接WiFi: SSID=$newSsid, BSSID=${connectionInfo.bssid}")
                        
                        // 检查新的SSID是否以EXD15开头
                        if (newSsid.startsWith(ssidPrefix)) {
                            // Reconnecting only on a changed SSID keeps capability updates on an
                            // unchanged network from tearing down a working link.
                            if (currentSsid != newSsid) {
                                // SSID变化且是EXD15网络，需要重新连接
                                Log.d("GDL90CommManager", "WiFi网络已切换: $currentSsid -> $newSsid")
                                currentSsid = newSsid
                                
                                // 如果通信器正在运行，则重新连接
                                if (communicator?.isRunning == true) {
                                    Log.d("GDL90CommManager", "WiFi网络变化，重新连接...")
                                    reconnect()
                                }
                            } else {
                                // 相同的EXD15网络，无需重新连接
                                Log.d("GDL90CommManager", "WiFi网络未变化，无需重新连接")
                            }
                        } else {
                            // 非EXD15网络，断开已有连接
                            Log.d("GDL90CommManager", "连接的WiFi不是EXD15开头，断开连接")
                            if (communicator?.isRunning == true) {
                                // 只有在之前连接的是EXD15网络时才需要断开
                                if (currentSsid != null && currentSsid!!.startsWith(ssidPrefix)) {
                                    Log.d("GDL90CommManager", "从EXD15网络切换到非EXD15网络，断开连接")
                                    communicator?.stop()
                                    communicator = null
                                    currentSsid = null
                                    stateCallback?.invoke(false)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("GDL90CommManager", "检查WiFi网络失败", e)
        }
    }

    /**
     * 检查连接超时和异常
     */
    private fun checkConnectionTimeout() {
        // Example with the one-second ticks: if the last message arrived at 0 ms, a tick at 30 000
        // ms does not fire because the comparison is strict, while a tick at 31 000 ms does.
        val currentTime = System.currentTimeMillis()
        // lastMessageTime is reset when start() runs. Until the first message arrives, the
        // 30 s window is counted from start().
        val timeSinceLastMessage = currentTime - lastMessageTime

        // 如果超过超时时间未收到新消息，认为连接异常
        if (!reconnectInProgress && !reconnectCompleted && timeSinceLastMessage > messageTimeoutMs) {
            // reconnectInProgress blocks repeat triggers while the restart coroutine runs.
            // reconnectCompleted blocks triggers after a successful restart until a message clears
            // it.
            Log.e("GDL90CommManager", "连接异常: ${messageTimeoutMs / 1000}秒内未收到消息，触发重连处理")
            // 通知上层连接异常
            timeoutCallback?.invoke(true)
            
            // 自动尝试重连
            startReconnectAfterTimeout()
        }
    }
    
    /**
     * 尝试在超时后重连并设置回调
     */
    private fun startReconnectAfterTimeout() {
        // 标记正在重连中
        reconnectInProgress = true
        
        // reconnectInProgress is set before the coroutine is launched, so the next monitor tick
        // one second later already sees the flag and cannot trigger again.
        scope.launch {
            try {
                Log.d("GDL90CommManager", "超时后进行重连尝试...")
                // 完全停止并重新初始化连接
                communicator?.stop()
                // The monitor loop also exits on its own once communicator is null, and
                // stopConnectionCheck then cancels it explicitly. This coroutine is a separate
                // launch, so cancelling the monitor job does not end it.
                communicator = null
                
                // 暂停连接检查，避免重连过程中触发超时
                stopConnectionCheck()
                
                // 给系统一些时间来完成网络切换
                delay(1000)
                
                // Because communicator is already null, start() skips its own stop() call. It
                // resets lastMessageTime and messageReceived, registers monitoring again and
                // launches a fresh monitor loop. If start() returns false, no monitor runs
                // afterwards, so no further timeouts fire until start() is called again.
                if (start()) {
                    Log.d("GDL90CommManager", "超时重连成功")
                    // 连接恢复，通知上层
                    timeoutCallback?.invoke(false)
                    // 标记重连已完成
                    reconnectCompleted = true
                    // Both flags are cleared here or on failure, and together they decide whether
                    // checkConnectionTimeout may fire again.
                    reconnectInProgress = false
                } else {
                    Log.e("GDL90CommManager", "超时重连失败，通知上层应用")
                    // 重连失败，通知上层应用
                    timeoutCallback?.invoke(false)
                    reconnectInProgress = false
                    // 通知上层连接已断开
                    stateCallback?.invoke(false)
                }
            } catch (e: Exception) {
                Log.e("GDL90CommManager", "超时重连过程中发生异常，通知上层应用", e)
                // 发生异常，通知上层应用
                timeoutCallback?.invoke(false)
                reconnectInProgress = false
                // 通知上层连接已断开
                stateCallback?.invoke(false)
            }
        }
    }

    /**
     * 启动连接检查定时器
     */
    private fun startConnectionCheck() {
        // 取消之前的任务
        monitorJob?.cancel()
        
        // 启动新的定时任务
        monitorJob = scope.launch {
            // The loop condition is checked on every pass, so the job ends by itself once the
            // communicator stops or is nulled, for example at the start of each reconnect attempt.
            while (isActive && communicator?.isRunning == true) {
                delay(1000) // 每1秒检查一次
                checkConnectionTimeout()
            }
        }
    }

    /**
     * 停止连接检查
     */
    private fun stopConnectionCheck() {
        // Cancellation takes effect at the delay inside the loop.
        monitorJob?.cancel()
        monitorJob = null
    }

    /**
     * 尝试重新连接
     */
    private fun reconnect() {
        // Each request runs in its own coroutine, and the mutex queues concurrent requests so they
        // run one after another. Each request then rebuilds the communicator again.
        scope.launch {
            reconnectMutex.withLock {
            // 最大重连尝试次数
            val maxAttempts = 3
            // Attempts are numbered 0, 1 and 2. A failure on attempt 0 or 1 waits 2 s and retries,
            // and a failure on attempt 2 reports false and stops. That allows at most three tries,
            // each preceded by the 1 s settle delay.
            var currentAttempt = 0
            
            while (currentAttempt < maxAttempts) {
                try {
                    // 检查通信器是否仍然存在，如果已停止则取消重连
                    if (currentAttempt == 0 && communicator?.isRunning != true) {
                        Log.d("GDL90CommManager", "通讯已停止，取消重连")
                        return@launch
                    }
                    
                    Log.d("GDL90CommManager", "开始重新连接... (尝试 ${currentAttempt + 1}/$maxAttempts)")
                    
                    // 停止现有连接
                    communicator?.stop()
                    // The old monitor loop exits here because its condition requires a running
                    // communicator. It is restarted only after a successful attempt.
                    communicator = null
                    
                    // 给系统一些时间来完成网络切换
                    delay(1000)
                    
                    // 重新获取当前WiFi IP
                    val newIp = getLocalWifiIp()
                    if (newIp == null) {
                        Log.e("GDL90CommManager", "无法获取新的WiFi IP地址，重新连接失败")
                        if (currentAttempt < maxAttempts - 1) {
                            currentAttempt++
                            delay(2000)
                        } else {
                            stateCallback?.invoke(false)
                            break
                        }
                        continue
                    }
                    
                    // 更新目标IP
                    targetIp = newIp
                    Log.d("GDL90CommManager", "更新目标服务器IP为: $targetIp")
                    
                    // 重新创建通讯器
                    communicator = WiFiCommunicator(
                        initialHost = newIp,
                        localPort = port
                    ) { messageData: ByteArray, senderAddress: InetAddress ->
                        notifyMessageReceived()
                        
                        // Decoding runs after notifyMessageReceived, so even payloads that fail to
                        // decode count as traffic for the silence timeout.
                        val message = GDL90Message.decodeMessage(messageData)
                        if (message != null) {
                            // 检查消息过滤器（如果设置了允许的消息类型）
                            val shouldForward = allowedMessageTypes?.contains(message.messageId) ?: true
                            if (shouldForward) {
                                messageCallback(message, senderAddress)
                            }
                        } else {
                            Log.w("GDL90CommManager", "消息解码失败")
                        }
                    }
                    
                    // The target host is set to the device's own new address, the same value as
                    // initialHost.
                    communicator?.targetHost = newIp
                    communicator?.targetPort = port
                    // 重置重连状态标记，允许后续监控
                    reconnectCompleted = false
                    
                    // 启动新的连接
                    if (communicator?.start() == true) {
                        // 检查是否连接到正确的网络
                        val wifiSsid = getCurrentWifiSsid(context)
                        // Success needs both a started communicator and a prefixed SSID. A
                        // communicator that started on another network counts as a failed attempt
                        // but stays assigned until the next attempt stops it.
                        if (wifiSsid != null && wifiSsid.startsWith(ssidPrefix)) {
                            // 更新当前SSID（确保是最新的）
                            getCurrentWifiSsid(context)?.let {
                                // lastMessageTime is not reset on this path. Any silence counted
                                // before the reconnect still counts toward the 30 s window of the
                                // restarted monitor.
                                currentSsid = it
                                Log.d("GDL90CommManager", "重新连接成功，更新SSID为: $currentSsid")
                            }
                            Log.d("GDL90CommManager", "重新连接成功")
                            stateCallback?.invoke(true)
                            // The monitor has to be launched again because its previous loop
                            // exited when the communicator was dropped.
                            startConnectionCheck()
                            break
                        } else {
                            Log.e("GDL90CommManager", "重新连接失败")
                            // 重连失败，如果还有尝试次数则继续尝试
                            if (currentAttempt < maxAttempts - 1) {
                                currentAttempt++
                                delay(2000)
                            } else {
                                // Clearing messageReceived means a message arriving after a final
                                // failure reports true again.
                                messageReceived = false
                                stateCallback?.invoke(false)
                                break
                            }
                        }
                    } else {
                        Log.e("GDL90CommManager", "重新连接失败")
                        // 重连失败，如果还有尝试次数则继续尝试
                        if (currentAttempt < maxAttempts - 1) {
                            currentAttempt++
                            delay(2000)
                        } else {
                            stateCallback?.invoke(false)
                            break
                        }
                    }
                } catch (e: CancellationException) { // 捕获CancellationException，确保协程正常退出
                    // kotlinx cancellation exceptions are this Java type on the JVM. A stop() that
                    // cancels the scope during a delay therefore ends the loop here without
                    // reporting false.
                    Log.d("GDL90CommManager", "重连协程被取消")
                    return@launch
                } catch (e: Exception) {
                    Log.e("GDL90CommManager", "重连过程中发生异常", e)
                    if (e is CancellationException) {
                        return@launch
                    }
                    // 如果还有尝试次数则等待后继续尝试
                    if (currentAttempt < maxAttempts - 1) {
                        currentAttempt++
                        delay(2000)
                    } else {
                        // 重连失败，通知上层连接已断开
                        stateCallback?.invoke(false)
                        // After the last failed attempt this ends the coroutine and releases the
                        // mutex, with the same effect as the break used in the other branches.
                        return@launch
                    }
                }
            }
            }
        }
    }

    /**
     * 检查当前是否有 WiFi 通道连接
     */
    fun isWifiConnected(): Boolean {
        // This reflects only whether the communicator is running, not whether any messages have
        // arrived.
        return communicator?.isRunning ?: false
    }

    /**
     * 发送广播消息
     */
    fun sendBroadcast(message: ByteArray) {
        // 发送消息前检查通信器是否可用
        if (communicator == null || communicator?.isRunning != true) {
            Log.w("GDL90CommManager", "无法发送广播消息: 通讯未启动")
            return
        }
        communicator?.sendData(message)
    }

    /**
     * 启动通讯管理器
     */
    fun start(): Boolean {
        Log.d("GDL90CommManager", "开始启动GDL90通讯管理器")
        
        // stop() also unregisters the callbacks and cancels the scope, which is why the scope is
        // recreated right after when it is no longer active.
        if (communicator?.isRunning == true) {
            stop()
        }
        if (!scope.isActive) {
            scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        }
        // The silence window is counted from this point until the first message arrives.
        lastMessageTime = System.currentTimeMillis()
        messageReceived = false
        
        // 获取当前WiFi IP
        val localWifiIp = getLocalWifiIp()
        if (localWifiIp == null) {
            Log.e("GDL90CommManager", "无法获取当前WiFi IP地址")
            // Returning here leaves no monitor and no new registrations. handleNetworkLost,
            // onWifiEnabled, onWifiDisabled and checkWifiNetwork act only on a running
            // communicator, and no new callbacks are registered on this path.
            return false
        }
        
        // 获取当前WiFi SSID
        val wifiSsid = getCurrentWifiSsid(context)
        if (wifiSsid != null && wifiSsid.startsWith(ssidPrefix)) {
            // currentSsid is set only for a prefixed network. Otherwise it keeps its earlier
            // value, which is null after stop().
            currentSsid = wifiSsid
            Log.d("GDL90CommManager", "设置初始连接的SSID: $wifiSsid")
        }
        
        // 设置目标IP
        targetIp = localWifiIp
        
        // 创建WiFi通讯器
        if (communicator == null) {
            // The communicator is normally null at this point, because stop(), the timeout path
            // and reconnect all drop it before start() is reached.
            communicator = WiFiCommunicator(
                initialHost = localWifiIp,
                localPort = port
            ) { messageData: ByteArray, senderAddress: InetAddress ->
                notifyMessageReceived()
                
                val message = GDL90Message.decodeMessage(messageData)
                if (message != null) {
                    // 检查消息过滤器（如果设置了允许的消息类型）
                    val shouldForward = allowedMessageTypes?.contains(message.messageId) ?: true
                    if (shouldForward) {
                        messageCallback(message, senderAddress)
                    }
                } else {
                    Log.w("GDL90CommManager", "消息解码失败")
                }
            }
            
            communicator?.targetHost = localWifiIp
            communicator?.targetPort = port
        }

        // 尝试启动 WiFi 通道
        Log.d("GDL90CommManager", "尝试启动WiFi通讯器...")
        // Network monitoring and the monitor loop are registered only after the communicator has
        // started, so a failed start leaves neither behind.
        if (communicator?.start() == true) {
            Log.d("GDL90CommManager", "WiFi通讯器启动成功")
            // 开始网络监控
            startNetworkMonitoring()
            // 启动连接检查定时器
            startConnectionCheck()
            Log.d("GDL90CommManager", "GDL90通讯管理器启动完成")
            return true
        }

        // 表示WiFi通道不可用
        Log.e("GDL90CommManager", "WiFi通讯器启动失败")
        communicator = null
        return false
    }

    /**
     * 停止通讯
     */
    fun stop() {
        // 首先停止连接检查，防止在关闭过程中触发重连
        stopConnectionCheck()
        
        // 取消网络监控注册
        try {
            // Each unregistration sits in its own try block, so a failure in one does not skip the
            // rest of the shutdown.
            connectivityManager?.let { cm ->
                networkCallback?.let { callback ->
                    try {
                        cm.unregisterNetworkCallback(callback)
                        networkCallback = null
                        Log.d("GDL90CommManager", "网络监控已注销")
                    } catch (e: SecurityException) {
                        Log.e("GDL90CommManager", "注销网络回调失败，缺少权限", e)
                    } catch (e: Exception) {
                        Log.e("GDL90CommManager", "注销网络监控失败", e)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("GDL90CommManager", "注销网络监控失败", e)
        }
        
        // 注销WiFi状态监听器
        try {
            // The receiver is unregistered from the same context it was registered on in
            // startNetworkMonitoring.
            wifiStateReceiver?.let { receiver ->
                context.unregisterReceiver(receiver)
                wifiStateReceiver = null
                Log.d("GDL90CommManager", "WiFi状态监听已注销")
            }
        } catch (e: Exception) {
            Log.e("GDL90CommManager", "注销WiFi状态监听失败", e)
        }
        
        // 确保重置当前SSID
        currentSsid = null
        
        // 安全地停止WiFi通讯器
        try {
            communicator?.stop()
        } catch (e: Exception) {
            Log.e("GDL90CommManager", "停止WiFi通讯器时出错", e)
        } finally {
            // The reference is cleared even when stop() throws, so isWifiConnected and every
            // isRunning check report false afterwards.
            communicator = null
        }

        // 取消所有协程
        scope.cancel()
        // The scope stays cancelled until the next start() replaces it. Any running reconnect or
        // timeout coroutine is cancelled at its next suspension point.
        scope.coroutineContext[Job]?.cancelChildren()
        
        Log.d("GDL90CommManager", "GDL90通讯已停止")
    }
    
    /**
     * 获取当前WiFi SSID
     * @param context 应用上下文
     * @return 当前连接的WiFi名称
     */
    private fun getCurrentWifiSsid(context: Context): String? {
        // This lookup uses the passed context rather than the application context. As a side
        // effect, the method switches Wi-Fi on when it is off.
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }
        val wifiInfo = wifiManager.connectionInfo
        var ssid = wifiInfo.ssid
        // SSID 可能被引号包裹，需要去除
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length - 1)
        }
        return ssid
    }

    /**
     * 获取当前平板的WiFi IP地址
     * @return 当前WiFi网络的IP地址，若获取失败则返回null
     */
    private fun getLocalWifiIp(): String? {
        try {
            // 使用 WifiManager 获取当前连接的 WiFi 信息
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (!wifiManager.isWifiEnabled) {
                Log.w("GDL90CommManager", "WiFi未启用")
                return null
            }
            val wifiInfo = wifiManager.connectionInfo ?: run {
                Log.w("GDL90CommManager", "未连接到WiFi网络")
                return null
            }
            // A network ID of -1 means the device is not associated with any Wi-Fi network.
            if (wifiInfo.networkId == -1) {
                Log.w("GDL90CommManager", "未连接到WiFi网络")
                return null
            }
            val rawIp = wifiInfo.ipAddress
            // An address of 0 means no IPv4 address has been assigned yet.
            if (rawIp == 0) {
                Log.w("GDL90CommManager", "无法获取有效的IP地址")
                return null
            }
            // 将 int IP 转换为点分十进制字符串
            val ipAddress = String.format(
                "%d.%d.%d.%d",
                rawIp and 0xFF,
                (rawIp shr 8) and 0xFF,
                (rawIp shr 16) and 0xFF,
                (rawIp shr 24) and 0xFF
            )
            Log.d("GDL90CommManager", "当前WiFi IP地址: $ipAddress")
            return ipAddress
        } catch (e: Exception) {
            Log.e("GDL90CommManager", "获取当前WiFi IP地址失败", e)
            // Every failure path returns null, and start() and reconnect() treat null as "no Wi-Fi
            // connection".
            return null
        }
    }
}
