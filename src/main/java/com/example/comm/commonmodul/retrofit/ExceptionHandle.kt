/*
 * Turns any Throwable raised by a network call into a ResponeThrowable that carries a numeric code
 * and a message for the user. handleException checks the type in a fixed order and returns on the
 * first match. HTTP failures get HTTP_ERROR, and a ServerException keeps its own code and message.
 * Gson and org.json parse failures and IllegalStateException get PARSE_ERROR, connection and SSL
 * failures get their own codes, and anything else falls to UNKNOWN. The original throwable becomes
 * the cause, so its stack trace stays available.
 */
package com.example.comm.commonmodul.retrofit

import com.google.gson.JsonParseException
import java.net.ConnectException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {

    /**
     * These statuses are matched in handleException, but each gets the same message as the else
     * branch, so every HTTP status yields the same text.
     */
    private const val HTTP_UNAUTHORIZED = 401
    private const val HTTP_FORBIDDEN = 403
    private const val HTTP_NOT_FOUND = 404
    private const val HTTP_TIMEOUT = 408
    private const val HTTP_GATEWAY_TIMEOUT = 504
    private const val HTTP_INTERNAL_ERROR = 500
    private const val HTTP_BAD_GATEWAY = 502
    private const val HTTP_UNAVAILABLE = 503

    fun handleException(e: Throwable): ResponeThrowable {
        val ex: ResponeThrowable
        if (e is HttpException) {
            ex = ResponeThrowable(e, ERROR.HTTP_ERROR)
            when (e.code()) {

                HTTP_UNAUTHORIZED,
                HTTP_FORBIDDEN,
                HTTP_NOT_FOUND,
                HTTP_TIMEOUT,
                HTTP_GATEWAY_TIMEOUT,
                HTTP_INTERNAL_ERROR,
                HTTP_BAD_GATEWAY,
                HTTP_UNAVAILABLE -> ex.message = "网络错误"
                else -> ex.message = "网络错误"
            }
            return ex
        } else if (e is ServerException) {    //服务器返回的错误
            // The server's own code replaces the ERROR table, so callers can see codes outside
            // 1000–1005; for example, a ServerException whose code was never set arrives with code
            // 0.
            ex = ResponeThrowable(e, e.code)
            ex.message = e.message
            return ex
        } else if (e is JsonParseException
            || e is JSONException) {
            ex = ResponeThrowable(e, ERROR.PARSE_ERROR)
            ex.message = "解析错误"//均视为解析错误
            return ex
        } else if (e is ConnectException) {
            ex = ResponeThrowable(e, ERROR.NETWORD_ERROR)
            ex.message = "请检查当前网络"
            return ex
        } else if (e is SSLHandshakeException) {
            ex = ResponeThrowable(e, ERROR.SSL_ERROR)
            ex.message = "证书验证失败"
            return ex
        } else if (e is java.lang.IllegalStateException) {
            // An IllegalStateException is counted as a parse failure but keeps its own message,
            // which may be null.
            ex = ResponeThrowable(e, ERROR.PARSE_ERROR)
            ex.message = e.message
            return ex
        } else {
            ex = ResponeThrowable(e, ERROR.UNKNOWN)
            ex.message = "网络异常，请更换网络"
            return ex
        }
    }

    /**
     * 约定异常
     */
    object ERROR {
        /**
         * 未知错误
         */
        val UNKNOWN = 1000
        /**
         * 解析错误
         */
        val PARSE_ERROR = 1001
        /**
         * 网络错误
         */
        val NETWORD_ERROR = 1002
        /**
         * 协议出错
         */
        val HTTP_ERROR = 1003

        /**
         * 证书出错
         */
        val SSL_ERROR = 1005
    }


    /**
     * message is a separate mutable property that starts as null, so it does not inherit the
     * cause's message; every branch of handleException assigns it.
     */
    class ResponeThrowable(throwable: Throwable, var code: Int) : Exception(throwable) {
        override var message: String?=null
    }


    /**
     * 服务器返回的错误信息
     */
    class ServerException : RuntimeException() {
        /**
         * Defaults to 0 until the thrower sets it.
         */
        var code: Int=0
        override var message: String? = null
    }
}
