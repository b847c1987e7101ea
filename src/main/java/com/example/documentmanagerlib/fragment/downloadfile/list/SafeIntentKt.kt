/*
 * Starts an activity and turns a launch failure into a false return plus either a caller callback
 * or a short toast.
 */
package com.example.documentmanagerlib.fragment.downloadfile.list

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils

/**
 * 安全启动 Activity
 * 如果找不到对应的 Activity，会显示 Toast 提示
 */
fun Activity.startActivitySafely(
    intent: Intent,
    onError: ((Exception) -> Unit)? = null
): Boolean {
    // Behaves the same as the Context version, with onError made optional.
    return startActivityOrToast(intent, onError)
}

/**
 * 安全启动 Activity（Context 扩展版本）
 */
fun Context.startActivityOrToast(
    intent: Intent,
    onError: ((Exception) -> Unit)?
): Boolean {
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        // invoke returns Unit, which is never null, so the toast appears only when onError is
        // null.
        onError?.invoke(e) ?: ToastUtils.showShort("无法打开该功能")
        false
    } catch (e: SecurityException) {
        onError?.invoke(e) ?: ToastUtils.showShort("权限不足")
        false
    } catch (e: Exception) {
        // Only this catch-all branch logs the stack trace; it comes last so the two specific
        // exceptions get their own messages first.
        e.printStackTrace()
        onError?.invoke(e) ?: ToastUtils.showShort("操作失败")
        false
    }
}
