/*
 * Receives confirm and cancel clicks together with the dialog they came from.
 */
package com.example.comm.commonmodul.view

import com.example.comm.commonmodul.base.BaseDialog

interface DialogClickListener {
    fun onConfirm(dialog: BaseDialog?)
    fun onCancel(dialog:BaseDialog?)
}
