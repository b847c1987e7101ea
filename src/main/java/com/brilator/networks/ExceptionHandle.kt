/*
 * Maps any throwable from a request to a ResponeThrowable holding a numeric code and a message for
 * the user; ProgressObserver.onError uses the code to choose between calling onFailed and just
 * finishing. The branches are tested in order, so ConnectException, SSLHandshakeException and
 * UnknownHostException, which are all IOExceptions, are handled before the general IOException
 * branch. Only ServerException supplies its own code and message; the other branches use fixed
 * codes and texts.
 */
package com.brilator.networks

import com.brilator.utils.LogUtil2
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {

    /** HTTP 未授权 */
    private val UNAUTHORIZED_CODE = 401
    /** HTTP 禁止访问 */
    private val FORBIDDEN_CODE = 403
    /** HTTP 未找到 */
    private val NOT_FOUND_CODE = 404
    /** HTTP 请求超时 */
    private val REQUEST_TIMEOUT_CODE = 408
    /** HTTP 服务器内部错误 */
    private val SERVER_ERROR_CODE = 500
    /** HTTP 网关错误 */
    private val BAD_GATEWAY_CODE = 502
    /** HTTP 服务不可用 */
    private val SERVICE_UNAVAILABLE_CODE = 503
    /** HTTP 网关超时 */
    private val GATEWAY_TIMEOUT_CODE = 504

    /**
     * 将异常转换为带错误码和提示信息的 ResponeThrowable
     *
     * @param e 原始异常
     * @return 转换结果，无消息的 IOException 返回 null
     */
    fun parseException(e: Throwable): ResponeThrowable? {
        LogUtil2.error("jordan e=$e")
        val ex: ResponeThrowable?
        if (e is HttpException) { //HTTP错误
            // Every HTTP status, listed or not, gets code 1003, so the status number itself is not
            // passed on.
            ex = ResponeThrowable(e, 1003)
            when (e.code()) {
                UNAUTHORIZED_CODE, FORBIDDEN_CODE, NOT_FOUND_CODE, REQUEST_TIMEOUT_CODE, GATEWAY_TIMEOUT_CODE, SERVER_ERROR_CODE, BAD_GATEWAY_CODE, SERVICE_UNAVAILABLE_CODE -> ex.message = "网络错误"
                else ->
                    ex.message = "网络错误"
            }
            return ex

        } else if (e is ServerException) {    //服务器返回的错误
            // The server's code passes through unchanged, so, for example, code 10009 makes
            // ProgressObserver skip onFailed.
            ex = ResponeThrowable(e, e.code)
            ex?.message = e.message
            return ex
        } else if (e is JsonParseException
                || e is JSONException
        ) {
            ex = ResponeThrowable(e, 1001)
            ex?.message = "解析错误" //均视为解析错误
            return ex
        } else if (e is ConnectException) {
            ex = ResponeThrowable(e, 1002)
            ex?.message = "请检查当前网络"  //网络错误
            return ex
        } else if (e is SSLHandshakeException) {
            ex = ResponeThrowable(e, 1005)
            ex?.message = "证书验证失败"  //证书验证失败
            return ex
        } else if (e is IllegalStateException) {
            // Account states arrive as IllegalStateException text: the exact lock text gives
            // 10005, text naming another device or an expired login gives 10011, and anything else
            // gives 1005. The original text is kept as the message.
            if (e.message == "此账号已锁定") {
                ex = ResponeThrowable(e, 10005)
            } else if (e.message?.contains("其它设备") == true) {
                ex = ResponeThrowable(e, 10011)
            } else if (e.message?.contains("登录过期") == true) {
                ex = ResponeThrowable(e, 10011)
            } else {
                ex = ResponeThrowable(e, 1005)
            }
            ex?.message = e.message
            return ex

        } else if (e is UnknownHostException) {
            ex = ResponeThrowable(e, 1002)
            ex?.message = "请检查当前网络"  //网络错误
            return ex
        } else if (e is IOException) {
            // A null message gives a null result, which ProgressObserver still passes to onFailed;
            // the WiFi-login text gives 1006 and any other message gives 1002.
            val message = e.message
            if (message != null) {
                if (message.contains("当前WiFi需要先登录认证才能上网")) {
                    ex = ResponeThrowable(e, 1006)
                    ex?.message = "当前WiFi需要先登录认证才能上网"  //网络错误
                } else {
                    ex = ResponeThrowable(e, 1002)
                    ex?.message = "请检查当前网络"  //网络错误
                }
            } else {
                ex = null
            }
            return ex
        } else {
            // Types not matched above, including other runtime exceptions, get code 1000.
            ex = ResponeThrowable(e, 1000)
            ex?.message = "该功能需要联网使用"  //未知错误
            return ex
        }
    }

    class ServerException : RuntimeException() {
        var code: Int = 0
        override var message: String? = null
    }

    /**
     * Keeps the original exception as its cause; message stays null until parseException sets it.
     */
    class ResponeThrowable : Exception {
        var code: Int = 0
        override var message: String? = null

        constructor(throwable: Throwable, code: Int) : super(throwable) {
            this.code = code
        }
    }
}
