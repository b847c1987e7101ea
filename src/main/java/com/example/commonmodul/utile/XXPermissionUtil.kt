package com.example.commonmodul.utile

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionUtils2

/**
 * The documents module's permission requests (PermissionX through PermissionUtils2). The
 * callback is told true only when every permission asked for is granted.
 */
class XXPermissionUtil {

    companion object {
        /** The storage permissions of this Android version. */
        private fun storagePermissions(): Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

        /**
         * storage true asks for the storage permissions; false adds the camera to them.
         */
        fun requestPermission(activity: FragmentActivity, storage: Boolean, callback: (Boolean) -> Unit) {
            val permissions = if (storage) storagePermissions()
            else arrayOf(Manifest.permission.CAMERA, *storagePermissions())
            PermissionUtils2.forActivity(activity)
                .createRequestForPermissions(*permissions)
                .onForwardToSettings { scope, denied ->
                    scope.showForwardToSettingsDialog(denied, "您需要在“设置”中手动授予文件权限", "前往", "取消")
                }
                .request { allGranted, _, _ -> callback(allGranted) }
        }
    }

    fun requestStoragePermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        requestPermission(activity, true, callback)
    }
}
