/*
 * Lists three response outcomes, each giving its code and message through getters. NOT_LOGIN_ERROR
 * is -1001 with a not-logged-in message, ERROR is -1 and SUCCESS is 0, and the last two have empty
 * messages.
 */
package com.brilator.module.ui.flyrecord

enum class ResponseExceptionEnum : ResponseExceptionEnumCode {
    NOT_LOGIN_ERROR {
        override val code: Int
            get() = -1001
        override val message: String
            get() = "未登录"
    },
    ERROR {
        override val code: Int
            get() = -1
        override val message: String
            get() = ""
    },
    SUCCESS {
        override val code: Int
            get() = 0
        override val message: String
            get() = ""
    }

}
