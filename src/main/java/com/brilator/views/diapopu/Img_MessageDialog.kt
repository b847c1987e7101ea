/*
 * A dialog that shows an image above a message and has a single submit button. The builder-style
 * with* setters only store values in fields. initViews reads those fields once, when the view is
 * bound, so they must be set before the dialog's views are created. A submit click forwards the
 * view to the stored listener, if any, and then dismisses. isDismissible returns false.
 */
package com.brilator.views.diapopu

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R
import app.databinding2.TopMessageBinding

class Img_MessageDialog : BaseDialogFragment() {


    private lateinit var binding: TopMessageBinding

    private var message: String = ""
    private var clickListener: OnClickListener? = null

    /**
     * Default image, also used as the fallback whenever the requested resource cannot be shown.
     */
    private var imageResId : Int = R.mipmap.launch_efb

    override fun getLayoutId(): Int {
        return R.layout.layout_img_msg_dialog
    }

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        binding = TopMessageBinding.bind(v!!)
        // Clicks go through setThrottleClickListener rather than a plain listener.
        setThrottleClickListener(binding.submitText) { onSubmitClick(it) }
        binding.messageText.text = message
        try {
            binding.topImage.setImageResource(imageResId)
            // A resource id can load without error yet leave no drawable, so that case also falls
            // back to the default image.
            if (binding.topImage.drawable == null) {
                binding.topImage.setImageResource(R.mipmap.launch_efb)
            }
        }catch (e : Exception){
            // Fall back to the launcher image if the given resource can't be loaded
            binding.topImage.setImageResource(R.mipmap.launch_efb)
        }
    }

    override fun isDismissible(): Boolean {
        return false
    }

    /**
     * The dialog dismisses even when no listener was set.
     */
    private fun onSubmitClick(v : View) {
        clickListener?.onClick(v)
        dismiss()
    }

    fun withClickListener(onClickListener: OnClickListener) : Img_MessageDialog{
        this.clickListener = onClickListener
        return this
    }
    fun withMessage(message : String) : Img_MessageDialog{
        this.message = message
        return this
    }

    fun withImageResId(imageResId: Int) : Img_MessageDialog{
        this.imageResId = imageResId
        return this
    }

    /**
     * Unlike withClickListener, this accepts null, which clears a previously set listener.
     */
    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.clickListener = onClickListener
    }
}
