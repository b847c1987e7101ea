/*
 * Shows a dialog with an image, a message and a submit button, built from layout_img_msg_dialog
 * and bound in setupView. message and imageResId are read only when setupView runs, so callers
 * must set them before the view is built. The submit button runs the optional listener and then
 * dismisses the dialog.
 */
package com.example.documentmanagerlib.dialog

import android.os.Bundle
import android.view.View
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.documentmanagerlib.R
import app.documents.ui.ErrorPageBinding

class Img_MessageDialog : BaseDialogFragment() {
    private lateinit var binding: ErrorPageBinding
    private var clickListener: View.OnClickListener? = null
    var message: String = ""
    var imageResId:Int = R.drawable.loading_icon
    override fun shouldCancelOnBackPress(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_img_msg_dialog
    }
    override fun setupView(container: View, savedInstanceState: Bundle?) {
        binding = ErrorPageBinding.bind(container!!)
        binding.tvSubmit.setDebouncedClickListener {
            clickListener?.onClick(it)
            dismiss()
        }

        binding.tvMsg.text = message
        binding.ivTop.setImageResource(imageResId)
    }
    fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }
}
