/*
 * Makes random UUID strings with the hyphens removed, giving 32 lowercase hex characters.
 */
package com.vellerio.remotescanner.utils

import java.util.UUID

/**
 * UUID生成工具类
 * 提供生成无横线UUID的方法
 */
object UuidUtils {
    
    /**
     * 生成无横线的UUID
     * @return 无横线的UUID字符串
     */
    @JvmStatic
    fun generateUuid(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
