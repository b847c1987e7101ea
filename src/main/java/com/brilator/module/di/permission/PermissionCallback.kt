package com.brilator.module.di.permission

/**
 * 权限回调接口
 */
interface PermissionCallback {
    /**
     * 返回权限请求结果
     *
     * @param allGranted 所有权限是否都已授予
     * @param grantedList 已授权的权限列表
     * @param deniedList 被拒绝的权限列表
     */
    fun onResult(allGranted: Boolean, grantedList: List<String>? = null, deniedList: List<String>? = null)
}
