/*
 * Requests a single permission through XXPermissions for the given context, which reports the
 * result to the supplied callback.
 */
package com.brilator.utils

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class PermissionRequester {
    fun requestPermission(context: Context, permission: String, callback: OnPermissionCallback) {
        XXPermissions.with(context)
            .permission(permission)
            .request(callback)
    }
}
