/*
 * Opens an OkHttp WebSocket for each connectWebSocket call and exposes it as a Flow of
 * SocketEvent. Listener callbacks become events, and each text or binary frame is decoded into a
 * SourceResult. Decoding goes through parseSourceResult, which takes a list adapter from
 * adapterCache, built via SourceTypeAdapterFactory. The webSocket field holds the latest
 * connection. Each new call first runs disconnect, which closes that socket and clears the cache.
 * A flow's awaitClose tears down shared state only while its socket is still current.
 */
package com.vellerio.remotescanner.di.server

import com.brilator.networks.ServerSetting
import com.vellerio.remotescanner.utils.log
import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.ScannerParams
import com.vellerio.remotescanner.vo.SourceResult
import com.vellerio.remotescanner.vo.SourceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import org.json.JSONObject
import json.NullSafeAdapterFactory

class WebSocketRepository {

    private val tag = "WebSocketRepository"

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(createLoggingInterceptor())
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    /**
     * Declared before the moshi delegate below, because `by moshiLazy` reads this property while
     * the instance is initialised.
     */
    private val moshiLazy: Lazy<Moshi> = lazy {
        Moshi.Builder()
            .add(NullSafeAdapterFactory())
            .build()
    }

    private var webSocket: WebSocket? = null
    private val adapterCache = ConcurrentHashMap<SourceType, JsonAdapter<List<BaseScannerData>>?>()

    private fun buildJsonAdapter(sourceType: SourceType): JsonAdapter<List<BaseScannerData>>? {
        // Failures, such as a SourceType with no mapped class, are logged and become null.
        return runCatching {
            val listType = Types.newParameterizedType(List::class.java, BaseScannerData::class.java)
            val factory = SourceTypeAdapterFactory(sourceType)
            factory.create(listType, emptySet(), moshi) as JsonAdapter<List<BaseScannerData>>?
        }.onFailure { log(tag, "connectWebSocket buildJsonAdapter error: ${it.message}") }
            .getOrNull()
    }

    /**
     * 关闭当前连接，并清空 adapterCache。
     */
    fun disconnect(reason: String = "WebSocketRepository 关闭连接") {
        runCatching {
            // Does nothing when no socket is open, and in that case the cache is kept. Errors from
            // close are swallowed.
            webSocket?.run {
                close(1000, reason)
                webSocket = null
                adapterCache.clear()
            }
        }
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    private val moshi: Moshi by moshiLazy

    private fun parseSourceResult(sourceType: SourceType, json: String?): SourceResult? {
        // Any parse error is logged and yields null, so the listener sends no event for that
        // frame.
        return runCatching {
            if (json.isNullOrEmpty() == true || json == "[]") {
                // 空消息与 "[]" 不做特殊处理，照常交给 adapter 解析
            }
            log(tag, "parseSourceResult json:$json")

            // 每个 sourceType 的 adapter 只构建一次
            val adapter = adapterCache.getOrPut(sourceType) { buildJsonAdapter(sourceType) }

            val parsedList = adapter?.fromJson(json)
            log(tag, "parseSourceResult 最终列表数量:${parsedList?.size ?: 0}")
            SourceResult(sourceType, parsedList)
        }.onFailure {
            log(tag, "数据解析失败 error: ${it.message}")
        }.getOrNull()
    }

    fun connectWebSocket(params: ScannerParams?): Flow<SocketEvent> = callbackFlow {
        // 组装config，并建立连接
        val config = params ?: ScannerParams()
        // Captured here, so every frame of this connection is decoded with this type, even after a
        // later call opens another connection.
        val sourceType = config.sourceType

        // 主动关闭旧连接
        disconnect("参数更新，主动关闭旧连接 params:$params")

        // 构建 Request
        val template: String = ServerSetting.resolve((config.socketUrlOverrides?.get(sourceType.name) ?: sourceType.socketUrl)!!)
        val url: String = formatWithDefaults(template, *arrayOf(config.companyId, randomId(), config.userId))
        log(tag, "connectWebSocket [$sourceType] url:$url")
        val request = Request.Builder()
            .url(url)
            .apply {
                for ((key, value) in config.serverHeaders) {
                    // Only keys are logged; values are masked.
                    log(tag, "buildRequest Response Header key: $key - ***")
                    addHeader(key, value)
                }
            }
            .build()

        // 真正创建 WebSocket 连接。
        val listener: WebSocketListener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                log(tag, "connectWebSocket [$sourceType] onOpen")
                // trySend results are ignored, so an event the channel cannot take is lost rather
                // than suspending the callback.
                trySend(SocketEvent.Open(response))
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Binary frames are decoded as UTF-8 and parsed like text frames.
                runCatching {
                    parseSourceResult(sourceType, bytes.utf8())?.let {
                        trySend(SocketEvent.Message2(it))
                    }
                }.onFailure {
                    log(tag, "connectWebSocket onMessage parsing error: ${it.message}")
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // TYPE_WIFI_BEACON：额外记录 uavAddOfflineDtoList 字段。
                if (sourceType == SourceType.TYPE_WIFI_BEACON) {
                    runCatching {
                        // Logging only. A missing field logs null, and text that is not a JSON
                        // object throws inside runCatching. Parsing below runs either way.
                        JSONObject(text).optJSONArray("uavAddOfflineDtoList").let {
                            log(tag, "connectWebSocket [TYPE_WIFI_BEACON] uavAddOfflineDtoList:$it")
                        }
                    }.onFailure {
                        log(tag, "connectWebSocket [TYPE_WIFI_BEACON] 提取字段失败: ${it.message}")
                    }
                }

                // 正常消息处理。
                runCatching {
                    parseSourceResult(sourceType, text)?.let { trySend(SocketEvent.Message2(it)) }
                }.onFailure {
                    log(tag, "connectWebSocket onMessage parsing error: ${it.message}")
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                trySend(SocketEvent.Closing(code, reason))
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                trySend(SocketEvent.Closed(code, reason))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                log(tag, "connectWebSocket [$sourceType] onFailure: ${t.message}")
                // IOException 正常关闭 Flow，其他异常以该异常关闭 Flow。
                if (t !is IOException) {
                    close(t)
                } else {
                    close()
                }
            }
        }
        val socket = client.newWebSocket(request, listener)
        // Stored so a later disconnect or connectWebSocket can close this socket.
        webSocket = socket

        // Flow 结束时关闭连接。
        awaitClose {
            // If a newer connection has replaced this one, only this socket is closed, leaving the
            // newer socket and the cache untouched.
            if (webSocket === socket) disconnect() else runCatching { socket.close(1000, "WebSocketRepository 关闭连接") }
        }
    }
}
