package prompt

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog

/**
 * The location tip dialog the dialog queue shows after location was granted; confirming runs
 * onConfirm (to the settings page).
 */
object DialogFactory {

    @JvmStatic
    fun createDialog(activity: Activity?, onConfirm: () -> Unit): Dialog? {
        val act = activity ?: return null
        return AlertDialog.Builder(act)
            .setTitle("后台定位")
            .setMessage("为保证飞行中持续定位，请在设置中将位置权限设为“始终允许”。")
            .setPositiveButton("去设置") { _, _ -> onConfirm() }
            .setNegativeButton("取消", null)
            .create()
    }
}
