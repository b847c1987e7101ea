/*
 * A confirm/cancel dialog with a checkbox. The checkbox's change listener copies its state into
 * the checked field. Either button then passes (checked, confirmed) to callback and dismisses.
 * Callers set the public message and callback fields before the views are created, because message
 * is read only once, in initViews.
 */
package com.brilator.views.diapopu

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R
import app.databinding2.MoreAskMessageDialogBinding
import java.util.function.BiConsumer as BiCallback

class MoreASK_MessageDialog : BaseDialogFragment() {

    private lateinit var binding: MoreAskMessageDialogBinding

    var message : String = ""
    /**
     * The first argument is the checkbox state, the second is true for confirm and false for
     * cancel.
     */
    var callback : BiCallback<Boolean,Boolean>? = null

    /**
     * Stays false unless the checkbox changes, so an untouched box reports false.
     */
    private var checked : Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.layout_more_ask_message_dialog
    }

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        binding = MoreAskMessageDialogBinding.bind(v!!)
        setThrottleClickListener(binding.confirmButton) { onConfirmClick(it) }
        setThrottleClickListener(binding.cancelButton) { onCancelClick(it) }
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(buttonView, isChecked)
        }
        // Read only here, so later changes to message do not update a dialog that is already
        // showing.
        binding.messageText.text = message
    }

    override fun isDismissible(): Boolean {
        return false
    }

    // Reports the checkbox state together with whether the user confirmed
    private fun onConfirmClick(v : View) {
        callback?.accept(checked,true)
        dismiss()
    }
    /**
     * Cancel still reports the checkbox state, with false as the confirmation flag.
     */
    private fun onCancelClick(v : View) {
        callback?.accept(checked,false)
        dismiss()
    }
    private fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        checked = isChecked
    }
}
