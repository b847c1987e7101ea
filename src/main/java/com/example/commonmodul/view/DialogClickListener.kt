/*
 * Dialog button callbacks; onCancel defaults to nothing, so only onConfirm is required.
 */
package com.example.commonmodul.view

import com.example.commonmodul.base.BaseDialog

interface DialogClickListener {

    /**
     * 确定
     */
    fun onConfirm(dialog: BaseDialog?)

    /**
     * 取消
     */
    fun onCancel(dialog: BaseDialog?) {
    }
}
