/*
 * Maps any Throwable from a network call to a ResponeThrowable that carries an error code and a
 * user-facing message. handleException checks the type in a fixed order: HTTP errors,
 * ServerException, JSON parse failures, connection failures, SSL failures, IllegalStateException,
 * and then a catch-all. Codes come from the nested ERROR object, except for ServerException, whose
 * own code and message are passed through.
 */
package com.example.commonmodul.retrofit

import com.google.gson.JsonParseException
import java.net.ConnectException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {
    private const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val BAD_GATEWAY = 502
    private const val SERVICE_UNAVAILABLE = 503
    private const val GATEWAY_TIMEOUT = 504

    /**
     * Example: an HttpException with status 404 yields code 1003 (HTTP_ERROR) and the network
     * message, while an IOException that is neither a ConnectException nor an
     * SSLHandshakeException falls to the else branch with code 1000.
     */
    fun handleException(e: Throwable): ResponeThrowable {
       val ex: ResponeThrowable
        when (e) {
            is HttpException -> {
                ex = ResponeThrowable(e, ERROR.HTTP_ERROR)
                when (e.code()) {
                    // Every status code, whether listed here or not, gets the same message.
                    UNAUTHORIZED, FORBIDDEN, NOT_FOUND, REQUEST_TIMEOUT, GATEWAY_TIMEOUT, INTERNAL_SERVER_ERROR, BAD_GATEWAY, SERVICE_UNAVAILABLE ->
                       ex.message = "网络错误"
                    else -> ex.message = "网络错误"
                }
            }
            is ServerException -> {
                ex = ResponeThrowable(e, e.code)
                ex.message = e.message
            }
            is JsonParseException, is JSONException -> {
                ex = ResponeThrowable(e, ERROR.PARSE_ERROR)
                ex.message = "解析错误"
            }
            is ConnectException -> {
                ex = ResponeThrowable(e, ERROR.NETWORD_ERROR)
                ex.message = "请检查当前网络"
            }
            is SSLHandshakeException -> {
                ex = ResponeThrowable(e, ERROR.SSL_ERROR)
                ex.message = "证书验证失败"
            }
            is IllegalStateException -> {
                // Treated as a parse error, but the exception's own message is kept.
                ex = ResponeThrowable(e, ERROR.PARSE_ERROR)
                ex.message=e.message
            }
            else -> {
                ex = ResponeThrowable(e, ERROR.UNKNOWN)
                ex.message = "该功能需要联网使用"
            }
        }
        return ex

    }
    /**
     * 约定异常
     */
    object ERROR {
        /**
         * 未知错误
         */
        const val UNKNOWN = 1000
        /**
         * 解析错误
         */
        const val PARSE_ERROR = 1001
        /**
         * 网络错误
         */
        const val NETWORD_ERROR = 1002
        /**
         * 协议出错
         */
        const val HTTP_ERROR = 1003
        /**
         * 证书出错
         */
        const val SSL_ERROR = 1005
    }

    class ServerException : RuntimeException() {
        var code: Int = 0
        override var message: String? = null
    }

    /**
     * Keeps the original throwable as the cause; code and message are mutable, so handleException
     * sets the message after construction.
     */
    class ResponeThrowable(throwable: Throwable, code: Int) :
        Exception(throwable){

        var code: Int = code
        override var message: String?=null
    }
}
