/*
 * Shows a confirm dialog with an image, a message, a submit button and a cancel button. Each with*
 * setter returns the same instance, so calls can be chained. Every value they set is read only in
 * setupView, so they must be called before the view is built. Submit runs the optional listener
 * and then dismisses; cancel only dismisses.
 */
package com.example.documentmanagerlib.dialog

import android.os.Bundle
import android.view.View
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.documentmanagerlib.R
import app.documents.ui.ConfirmDialogBinding

class zyju_MessageDialog : BaseDialogFragment() {
    private lateinit var binding: ConfirmDialogBinding
    private var clickListener: View.OnClickListener? = null
    private var message: String = ""
    private var submitText: String = ""
    /**
     * Default image used when withImageResId is never called.
     */
    private var imageResId: Int = R.drawable.errorimg
    override fun shouldCancelOnBackPress(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_zyju_img_msg_dialog
    }
    override fun setupView(container: View, savedInstanceState: Bundle?) {
        binding = ConfirmDialogBinding.bind(container!!)
        binding.tvSubmit.setDebouncedClickListener {
            clickListener?.onClick(it)
            dismiss()
        }
        binding.tvCancel.setDebouncedClickListener {
            dismiss()
        }
        binding.ivTop.setImageResource(imageResId)
        binding.tvMsg.text = message
        // While submitText is empty, as it is by default, the button shows "好的".
        binding.tvSubmit.text = if (submitText.isEmpty()) "好的" else submitText
    }
    /**
     * Unlike withClickListener, this accepts null, which leaves submit only dismissing the dialog.
     */
    fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    fun withClickListener(onClickListener: View.OnClickListener):zyju_MessageDialog{
        this.clickListener = onClickListener
        return this
    }
    fun withSubmitText(tvsubmit:String):zyju_MessageDialog{
        this.submitText = tvsubmit
        return this
    }
    fun withMessage(message: String):zyju_MessageDialog{
        this.message = message
        return this
    }
    fun withImageResId(resId: Int):zyju_MessageDialog{
        this.imageResId = resId
        return this
    }
}
