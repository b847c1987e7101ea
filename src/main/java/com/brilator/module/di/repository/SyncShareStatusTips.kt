/*
 * Shows a toast with the plot data sync tip text from the app's string resources.
 */
package com.brilator.module.di.repository

import com.brilator.app.BaseApplication
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R

/**
 * 处理共享状态同步的提示信息
 */
fun syncShareStatusTips() {
    // 获取资源中的提示信息并显示
    val message = BaseApplication.getAppContext().resources.getString(R.string.settings_plot_data_sync_tips)
    ToastUtil.getDefault().showToast(message)
}
