/*
 * Records the current userId under an upload marker key, shows a fixed toast, then runs the
 * callback.
 */
package com.brilator.module.ui.upload

import com.brilator.utils.SpUtils
import com.brilator.utils.ToastHelper

internal fun runSyncedCallback(callback: Runnable) {
    SpUtils.putString("UploadMapping_Uploaded", SpUtils.getString("userId", ""))
    ToastHelper.getInstance().show("已同步标绘数据")
    callback.run()
}
