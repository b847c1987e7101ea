/*
 * Builds a message dialog on CommonDialog's builder. It inserts the message layout, refuses to
 * build while the message text is empty, and passes confirm and cancel clicks to a listener after
 * the optional auto-dismiss.
 */
package com.example.comm.commonmodul.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.example.comm.commonmodul.base.BaseDialog
import com.example.myeventlibrary.R

class MessageDialog {
    class Builder(context: Context) : CommonDialog.Builder<Builder>(context) {
        /**
         * Must be set through setClickListener before any button is clicked, because reading a
         * lateinit property before assignment throws.
         */
        private lateinit var listener: DialogClickListener

        private val messageView: TextView? by lazy {
            findViewById(R.id.tv_message_message)
        }

        init {
            setStyle(R.style.MaterialAlertDialog_Result)
            setContentLayout(R.layout.message_dialog)
        }

        fun setClickListener(listener: DialogClickListener): Builder {
            this.listener = listener
            return this
        }
        fun setMessageText(text:CharSequence?):Builder{
            messageView?.text = text
            return this
        }
        override fun build(): BaseDialog {
            // Only empty message text throws here; any other text goes on to the normal build.
            return if("" == (messageView?.text).toString()){
                throw IllegalArgumentException("Dialog message not null")
            }else{
                super.build()
            }

        }
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    // The dismiss happens before the listener runs, so the listener may receive a
                    // dialog that is already dismissed.
                    dismissIfNeeded()
                    listener.onConfirm(getDialog())
                }
                R.id.tv_ui_cancel -> {
                    dismissIfNeeded()
                    listener.onCancel(getDialog())
                }
            }
        }

    }
}
