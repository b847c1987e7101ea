/*
 * Shows the given text as a toast through ToastHelper.
 */
package com.brilator.module.ui.upload

import com.brilator.utils.ToastHelper

internal fun showTips(tips: String) {
    ToastHelper.getInstance().show(tips)
}
