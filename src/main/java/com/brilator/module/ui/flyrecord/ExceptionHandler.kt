/*
 * Turns a response code into control flow. The success code returns normally, and the
 * not-logged-in code shows a toast and then throws ResponseEmptyException. Any other code throws a
 * ResponseException of type ERROR carrying msg, or an empty string when msg is null.
 */
package com.brilator.module.ui.flyrecord

import com.brilator.utils.ToastUtil

suspend fun responseCodeExceptionHandler(code: Int, msg: String?) {
    when (code) {
        ResponseExceptionEnum.NOT_LOGIN_ERROR.code -> {
            // 未登录，提示用户
            ToastUtil.getDefault()
                .showToast(ResponseExceptionEnum.NOT_LOGIN_ERROR.message)
            // throw Response body empty exception
            throw ResponseEmptyException()
        }

        ResponseExceptionEnum.SUCCESS.code -> {}
        else -> {
            //  error
            throw ResponseException(type = ResponseExceptionEnum.ERROR, msg = msg ?: "")
        }
    }
}
