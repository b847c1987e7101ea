package com.brilator.utils

import android.content.Context
import callbacks.PermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionRequester {
    fun requestPermission(context: Context, permission: String, callback: PermissionCallback) {
        // Requests only this one permission; the grant or denial result is delivered to callback.
        XXPermissions.with(context)
            .permission(permission)
            .request(callback)
    }
}
