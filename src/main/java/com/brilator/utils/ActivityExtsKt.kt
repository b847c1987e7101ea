/*
 * Starts activities without letting a failure crash the caller: each failure is logged and then
 * either handed to onError or shown as a toast, and the call returns whether the start succeeded.
 * The fragment variant refuses when its activity is missing, finishing or destroyed.
 */
package com.brilator.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

fun Activity.startActivitySafely(intent: Intent, onError: ((Exception) -> Unit)? = null): Boolean {
    return tryStartActivity(intent, onError)
}

fun Context.tryStartActivity(intent: Intent, onError: ((Exception) -> Unit)?): Boolean {
    // ActivityNotFoundException and SecurityException are caught before the general Exception
    // branch, so each gets its own message.
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        LogUtil2.errorTagged("ActivityExts", "Activity not found: ${e.message}")
        // invoke returns Unit, which is never null, so the toast appears only when no onError was
        // given.
        onError?.invoke(e) ?: ToastUtil.getDefault().showToast("无法打开该功能")
        false
    } catch (e: SecurityException) {
        LogUtil2.errorTagged("ActivityExts", "Security exception: ${e.message}")
        onError?.invoke(e) ?: ToastUtil.getDefault().showToast("权限不足")
        false
    } catch (e: Exception) {
        LogUtil2.errorTagged("ActivityExts", "Start activity error: ${e.message}")
        e.printStackTrace()
        onError?.invoke(e) ?: ToastUtil.getDefault().showToast("操作失败")
        false
    }
}

fun Fragment.startActivityFromFragment(intent: Intent, onError: ((Exception) -> Unit)? = null): Boolean {
    val activity = this.activity
    return if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        activity.startActivitySafely(intent, onError)
    } else {
        LogUtil2.infoTagged("ActivityExts", "Fragment's activity is null or finishing, cannot start activity")
        false
    }
}
