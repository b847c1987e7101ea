/*
 * Shows one traffic item's details in a bottom sheet that peeks at half the screen height. The
 * caller must set trafficInfo before initView runs. initView binds the layout and sets a default
 * title, then uses the call sign and data binding when trafficInfo is non-null. Tapping the icon
 * or the root layout dismisses the sheet.
 */
package com.brilator.viewmodel

import android.content.DialogInterface
import com.blankj.utilcode.util.ScreenUtils
import com.brilator.base.BaseBottomSheetFrag
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R
import com.elvodor.simple.gdl90_wifi.TrafficItem
import app.databinding2.TrafficInfoDialogBinding

class TrafficInfoDialog : BaseBottomSheetFrag() {
    var trafficInfo: TrafficItem? = null
    private lateinit var binding: TrafficInfoDialogBinding

    override fun getPeekHeight(): Int = ScreenUtils.getScreenHeight() / 2

    override fun getLayoutRes(): Int {
        return R.layout.dialog_traffic_info
    }

    override fun initView() {
        // If the content view has not been inflated, the !! throws a NullPointerException.
        binding = TrafficInfoDialogBinding.bind(getContentView()!!)

        binding.titleText.text = "飞机详情"

        setThrottleClickListener(binding.icon) {
            dismiss()
        }

        setThrottleClickListener(binding.rootLayout) {
            dismiss()
        }

        trafficInfo?.let { traffic ->
            binding.titleText.text = traffic.callSign
            binding.setTrafficInfo(traffic)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
