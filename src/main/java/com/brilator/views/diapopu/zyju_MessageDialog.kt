/*
 * A dialog that shows an image, a message, and submit and cancel buttons. The with* and set*
 * methods store values in fields that initViews reads once, so they must be called before the
 * views are created. Each button calls its own listener, if set, and then dismisses. An empty
 * submit or cancel text is replaced by a default label.
 */
package com.brilator.views.diapopu

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R
import app.databinding2.DialogMessageBinding

class zyju_MessageDialog : BaseDialogFragment() {


    private lateinit var binding: DialogMessageBinding
    private var message: String = ""
    private var submitText: String = ""
    private var cancelText: String = ""
    private var cancelClickListener: OnClickListener? = null

    /**
     * Default image, also used if setting the requested resource throws.
     */
    private var imageResId : Int = R.drawable.ic_duigou
    private var clickListener: OnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_zyju_img_msg_dialog
    }

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        binding = DialogMessageBinding.bind(v!!)
        // This lets the fragment be cancelled without either button. A cancel of that kind
        // dismisses without calling cancelClickListener, since only onCancelClick calls it.
        setCancelable(true)
        setThrottleClickListener(binding.submitText) { onSubmitClick(it) }
        setThrottleClickListener(binding.cancelText) { onCancelClick(it) }
        try {
            // Only an exception triggers the fallback here; a resource that yields no drawable is
            // left as is.
            binding.topImage.setImageResource(imageResId)
        }catch (e : Exception){
            binding.topImage.setImageResource(R.drawable.ic_duigou)
        }
        binding.messageText.text = message
        // Empty button texts fall back to the default labels
        binding.submitText.text = if (submitText.isEmpty()) "好的" else submitText
        binding.cancelText.text = if (cancelText.isEmpty()) "取消" else cancelText

    }

    override fun isDismissible(): Boolean {
        return false
    }

    /**
     * The submit listener is optional. The dialog closes either way.
     */
    private fun onSubmitClick(v : View) {
        clickListener?.onClick(v)
        dismiss()
    }

    /**
     * Mirrors onSubmitClick, but uses the cancel listener.
     */
    private fun onCancelClick(v : View) {
        cancelClickListener?.onClick(v)
        dismiss()
    }

    fun withSubmitListener(onClickListener: OnClickListener) : zyju_MessageDialog{
        this.clickListener = onClickListener
        return this
    }

    /**
     * An empty string here falls back to the default submit label in initViews.
     */
    fun withSubmitText(tvsubmit : String) : zyju_MessageDialog{
        this.submitText = tvsubmit
        return this
    }

    fun withMessage(message : String) : zyju_MessageDialog{
        this.message = message
        return this
    }

    fun withImageResId(imageResId: Int) : zyju_MessageDialog{
        this.imageResId = imageResId
        return this
    }

    /**
     * Accepts null, which clears the cancel listener.
     */
    fun setOnCancelClickListener(onClickListener: OnClickListener?) {
        this.cancelClickListener = onClickListener
    }

    /**
     * Same field as withSubmitListener, but it accepts null.
     */
    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.clickListener = onClickListener
    }
}
