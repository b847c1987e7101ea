/*
 * Shows a fixed toast message through the shared ToastHelper instance.
 */
package com.brilator.module.ui.upload

import com.brilator.utils.ToastHelper

internal fun showSyncedToast() {
    ToastHelper.getInstance().show("已同步标绘数据")
}
