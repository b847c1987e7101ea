/*
 * Bottom-sheet prompt with four tappable texts: two open web pages in WebActivity, passing an
 * address under the "url" extra, and two report the user's choice and close the sheet. The choice
 * goes to an optional PrivacyListener given through setListener. Without a listener, the choice
 * texts only dismiss the sheet.
 */
package com.brilator.views.activity.login

import android.content.Intent
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.brilator.base.BaseBottomSheetFrag
import com.brilator.module.ui.plot.chat.WebActivity
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R
import app.databinding2.PrivacyDialogBinding

class PrivacyDialog : BaseBottomSheetFrag() {
    lateinit var bind: PrivacyDialogBinding
    /**
     * If the screen width is below its height, the sheet wraps its content. Otherwise it peeks at one fifth,
     * e.g. 1000 gives 200.
     */
    override fun getPeekHeight(): Int {
        val width = ScreenUtils.getScreenWidth()
        return if (width < ScreenUtils.getScreenHeight()) {
            LinearLayout.LayoutParams.WRAP_CONTENT
        } else {
            (width / 5)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_privacy
    }

    override fun initView() {
        // getContentView() must be non-null when initView runs, or the !! throws.
        bind = PrivacyDialogBinding.bind(getContentView()!!)
        bind.textView1.setThrottleClickListener {
            startActivity(
                Intent(requireContext(), WebActivity::class.java).putExtra(
                    "url",
                    "https://www.app-host.example/efbh5/team.html"
                )
            )
        }
        bind.textView2.setThrottleClickListener {
            startActivity(
                Intent(requireContext(), WebActivity::class.java).putExtra(
                    "url",
                    "https://www.app-host.example/efbh5/policy.html"
                )
            )
        }
        bind.textView3.setThrottleClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            listener?.cancel()
            dismiss()
        }
        bind.textView4.setThrottleClickListener {
            // Same order as cancel: notify, then dismiss.
            listener?.onConfirm()
            dismiss()
        }
    }

    /**
     * Returns this so the call can be chained before showing, e.g. PrivacyDialog().setListener(l).
     */
    fun setListener(listener: PrivacyListener): PrivacyDialog {
        this.listener =listener
        return this
    }

    /**
     * Null until setListener is called; the ?. calls then skip notification.
     */
    private var listener: PrivacyListener? = null

    interface PrivacyListener {
        fun onConfirm()
        fun cancel()
    }
}
