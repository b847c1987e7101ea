/*
 * Wraps runtime permission requests for a FragmentActivity and reports the outcome as a Boolean or
 * through library callbacks. requestPermissionsWithTip first builds a rationale text from the
 * requested camera and storage permissions that are still missing and, if there are any, shows it
 * in a confirm dialog before asking. The same text then fills the explain and go-to-settings
 * dialogs that requestPermissionsInternal registers. requestCameraPermission chooses the storage
 * permission by API level and maps the result to a Boolean.
 */
package com.example.commen.utile

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.callback.RequestCallback as PermissionResultCallback
import com.example.comm.commonmodul.base.BaseDialog
import com.example.comm.commonmodul.view.DialogClickListener
import com.example.comm.commonmodul.view.MessageDialog
import com.hjq.permissions.XXPermissions
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import app.permission.PermissionUtils2
import app.ui.util.ValueCallback

class XXPermissionUtil {

    companion object {
        /**
         * Only allGranted matters; the granted and denied lists are ignored, so a partial grant
         * reports false.
         */
        private fun notifyResult(callback: ValueCallback<Boolean>?, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            when {
                allGranted -> callback?.onResult(true)   // 全部通过
                else -> callback?.onResult(false)      // 有部分未通过
            }
        }


        private fun showExplainDialog(permissionString: StringBuilder, scope: ExplainScope, denied: List<String>) {
            val message = permissionString.toString()
            scope.showRequestReasonDialog(denied, message, "授权","取消")
        }

        /**
         * The settings prompt always starts with a fixed instruction line, so it still has text
         * when permissionString is empty.
         */
        private fun showForwardDialog(permissionString: StringBuilder, scope: ForwardScope, denied: List<String>) {
            val message = permissionString.toString()

            scope.showForwardToSettingsDialog(denied, "您需要在“设置”中手动授予必要的权限\n${message}", "前往", "取消")
        }
    }

    /**
     * From API 30 (R), storage is requested as MANAGE_EXTERNAL_STORAGE; below that, as
     * WRITE_EXTERNAL_STORAGE. Dismissing the rationale dialog also reports false.
     */
    fun requestCameraPermission(context: FragmentActivity, callback: ValueCallback<Boolean>?) {
        requestPermissionsWithTip(
            context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            },
            { allGranted, grantedList, deniedList ->
                notifyResult(callback, allGranted, grantedList, deniedList)
            },
            {
                callback?.onResult(false)
            })
    }

    /**
     * Calls XXPermissions directly, with no rationale dialog.
     */
    fun requestPermissionsSimple(context: Context, permission: Array<String>, callback: PermissionCallback) {
        XXPermissions.with(context)
            .permission(*permission)
            .request(callback)
    }

    /**
     * permissionString is reused as the text of the explain and settings dialogs; when it is
     * empty, the explain dialog has no message.
     */
    fun requestPermissionsInternal(
        context: FragmentActivity,
        permission: List<String>,
        permissionString: StringBuilder,
        callback: PermissionResultCallback
    ) {
        PermissionUtils2.forActivity(context)
                .createRequestForPermissions(*permission.toTypedArray())
                .onExplainRequestReason { scope, denied ->
                    showExplainDialog(permissionString, scope, denied)
                }
                .onForwardToSettings { scope, denied ->
                    showForwardDialog(permissionString, scope, denied)
                }
                .request(callback)
    }

    fun requestPermissionsWithTip(
        context: FragmentActivity,
        permission: Array<String>,
        callback: PermissionResultCallback,
        cancel: (() -> Unit)?
    ) {
        // For example, on API 30 with camera granted and MANAGE_EXTERNAL_STORAGE requested but
        // missing, only the file line is added and the dialog appears. If both are granted, the
        // text stays blank and the request starts at once.
        var permissionString = StringBuilder()
        // A line is added only when the permission is in the request and is not granted.
        if (!XXPermissions.isGranted(context, Manifest.permission.CAMERA) &&
            permission.contains(Manifest.permission.CAMERA)
        ) {
            permissionString.append("访问拍照需要相机权限,请允许\n")
        }
        // The else-if adds at most one storage line. If MANAGE_EXTERNAL_STORAGE is not requested
        // or it is granted, the WRITE_EXTERNAL_STORAGE check runs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            !XXPermissions.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE) &&
            permission.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ) {
            permissionString.append("剪裁照片或者保存文件需要文件权限,请允许\n")
        } else if (!XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            permissionString.append("剪裁照片或者保存文件需要文件权限,请允许\n")
        }
        // Blank text means no camera or storage line was added, so the request starts without a
        // confirm dialog.
        if (permissionString.isBlank()) {
            requestPermissionsInternal(context, permission.toList(), permissionString, callback)
        } else {
            MessageDialog.Builder(context)
                .setMessageText(permissionString.toString())
                .setTitleText("权限申请")
                .setConfirmText("确定")
                .setClickListener(object : DialogClickListener {
                    // Confirming starts the real request. Cancelling skips it and calls only
                    // cancel, so callback is never invoked on that path.
                    override fun onConfirm(dialog: BaseDialog?) {
                        requestPermissionsInternal(context, permission.toList(), permissionString, callback)
                    }
                    override fun onCancel(dialog: BaseDialog?) {
                        cancel?.invoke()
                    }
                })
                .applyLayoutParams()
        }
    }
}
