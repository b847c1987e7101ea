/*
 * Keeps one OkHttp WebSocket open to a lineup feed, decodes each text frame as a JSON list of
 * LineupAircraft and reports connection events and aircraft lists through a single callback. start
 * resets the backoff state and opens the socket. Close and failure callbacks schedule a reopen on
 * the main looper with a doubling delay, until stop sets the flag that each of these paths checks.
 * The stopped flag, attempt counter and delay are shared between the caller's thread, OkHttp's
 * callback threads and the main-thread handler, hence the atomic and volatile fields.
 */
package com.brilator.module.ui.flight.lineupboard

import android.os.Handler
import android.os.Looper
import com.brilator.utils.LogUtil2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The listener receives every ConnectionState, and the OkHttp callbacks invoke it on OkHttp's
 * threads, not on the main thread.
 */
class LineupBoardSocketClient(
    private val url: String,

    private val headers: Map<String, String>,

    private val listener: (ConnectionState) -> Unit,
) {
    @Volatile
    private var webSocket: WebSocket? = null
    /**
     * Checked before opening and before scheduling, so a close that arrives after stop does not
     * bring the socket back.
     */
    private val stopped = AtomicBoolean(false)
    private val reconnectAttempts = AtomicInteger(0)
    @Volatile
    private var reconnectDelayMs = 1_000L

    private val handler = Handler(Looper.getMainLooper())
    private val gson = Gson()
    private val listType: Type = object : TypeToken<List<LineupAircraft>>() {}.type

    fun start() {
        stopped.set(false)
        reconnectAttempts.set(0)
        reconnectDelayMs = 1_000L
        openSocket()
    }

    fun stop() {
        stopped.set(true)
        // Drops queued reconnects; otherwise one queued before stop could run after a later start
        // and open a second socket.
        handler.removeCallbacksAndMessages(null)
        // Code 1000 is the WebSocket normal-closure status.
        webSocket?.close(1000, "client disconnect")
        webSocket = null
    }

    private fun openSocket() {
        if (stopped.get()) return
        listener(ConnectionState.Idle)
        runCatching {
            val request = Request.Builder()
                .url(url)
                .apply { headers.forEach { (k, v) -> addHeader(k, v) } }
                .build()

            webSocket = client.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    LogUtil2.errorTagged("LineupBoardSocketClient", "onOpen")
                    reconnectAttempts.set(0)
                    reconnectDelayMs = 1_000L
                    listener(ConnectionState.Connected(url))
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    LogUtil2.errorTagged("LineupBoardSocketClient", "onMessage length=${text.length} text:$text")
                    runCatching {
                        val list: List<LineupAircraft> = gson.fromJson(text, listType)
                        LogUtil2.errorTagged("LineupBoardSocketClient", "onMessage length=${text.length} items:${list.size}")
                        // Items with status -1 are dropped before the list reaches the listener. A
                        // frame that fails to parse is only logged and leaves the connection open.
                        listener(ConnectionState.AircraftList(list.filter { it.status != -1 }))
                    }.onFailure {
                        LogUtil2.errorTagged("LineupBoardSocketClient", "parse error: ${it.message}")
                    }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    // Answers the server's close handshake so that onClosed follows.
                    webSocket.close(1000, null)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    LogUtil2.errorTagged("LineupBoardSocketClient", "onClosed code=$code")
                    listener(ConnectionState.Disconnected(code, reason))
                    if (!stopped.get()) scheduleReconnect()
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    LogUtil2.errorTagged("LineupBoardSocketClient", "onFailure: ${t.message}")
                    listener(ConnectionState.Error(t.message))
                    if (!stopped.get()) scheduleReconnect()
                }
            })
        }.onFailure {
            LogUtil2.errorTagged("LineupBoardSocketClient", "openSocket error: ${it.message}")
            listener(ConnectionState.Error(it.message))
            scheduleReconnect()
        }
    }

    private fun scheduleReconnect() {
        if (stopped.get()) return
        // Attempts keep counting until onOpen resets them, and attempt 6 or later schedules
        // nothing, so after five reconnects without an open the client stays down until start is
        // called again. With the delay starting at 1000 ms, attempts 1 to 5 wait 1, 2, 4, 8 and 16
        // seconds.
        val attempt = reconnectAttempts.incrementAndGet()
        if (attempt > 5) {
            LogUtil2.errorTagged("LineupBoardSocketClient", "max reconnect attempts reached")
            return
        }
        val delay = reconnectDelayMs
        LogUtil2.errorTagged("LineupBoardSocketClient", "reconnecting in ${delay}ms attempt=$attempt")
        handler.postDelayed({ openSocket() }, delay)
        // Exponential backoff, capped at 32 s
        reconnectDelayMs = (reconnectDelayMs * 2).coerceAtMost(32_000L)
    }

    companion object {
        /**
         * One client is shared by every instance; a read timeout of 0 disables the read timeout,
         * so an idle socket is not dropped.
         */
        private val client: OkHttpClient by lazy {
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(0, TimeUnit.SECONDS)
                    .build()

        }
    }

}
