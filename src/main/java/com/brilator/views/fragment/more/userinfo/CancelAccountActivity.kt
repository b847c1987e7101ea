/*
 * Shows the account-cancellation screen, which never submits a request itself: it displays the
 * support number, and its submit button opens a confirmation dialog whose positive button opens
 * the phone dialer with that number prefilled. Control runs from onCreate to initData, which wires
 * the title, back and submit views, then to showCancelConfirmDialog and finally
 * dialCustomerService; all of them read the single customerServicePhone field.
 */
package com.brilator.views.fragment.more.userinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brilator.app.BaseActivity
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R

/**
 * 注销账号页面
 * 
 * 注销功能需要人工处理，不直接提交申请
 * 引导用户拨打客服电话进行注销流程
 */
class CancelAccountActivity : BaseActivity() {

    // 客服电话
    private val customerServicePhone = "010-55550123"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_account)
        // initData must run after setContentView, since every findViewById lookup in it resolves
        // against the inflated layout.
        initData()
    }

    private fun initData() {
        // 设置标题
        findViewById<TextView>(R.id.commonTitleTV)?.text = "注销账号"

        // 返回按钮
        findViewById<View>(R.id.commonTitleBackView).setThrottleClickListener {
            onBackPressed()
        }

        // 显示客服电话
        findViewById<TextView>(R.id.tv_contact_phone)?.text = "📞 客服电话：$customerServicePhone"

        // 提交注销申请按钮 - 点击后显示确认弹窗
        findViewById<View>(R.id.btn_submit_cancel).setThrottleClickListener {
            showCancelConfirmDialog()
        }
    }

    /**
     * 显示注销确认弹窗
     * 注销需要人工处理，点击提交申请后引导用户拨打客服电话
     */
    private fun showCancelConfirmDialog() {
        AlertDialog.Builder(this)
            .setTitle("确认注销账号")
            .setMessage("账号注销申请需人工处理，处理时效最长不超过 15 个工作日。\n\n注销后所有数据将被永久删除且无法恢复。\n\n点击【拨打客服】将跳转拨号盘，请联系客服提交注销申请。")
            .setPositiveButton("拨打客服") { dialog, _ ->
                dialog.dismiss()
                dialCustomerService()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * 拨打客服电话
     */
    private fun dialCustomerService() {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the
            // call to the user, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$customerServicePhone")
            }
            // If no app can handle the dial intent, startActivity throws and the catch block shows
            // the number in a dialog instead.
            startActivity(intent)
        } catch (e: Exception) {
            // 如果无法打开拨号盘，显示提示
            AlertDialog.Builder(this)
                .setMessage("无法启动拨号盘，请手动拨打：$customerServicePhone")
                .setPositiveButton("知道了", null)
                .show()
        }
    }
}
