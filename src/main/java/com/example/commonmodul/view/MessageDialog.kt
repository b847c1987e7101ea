/*
 * Message dialog built on the common frame. The init applies a theme and adds the message layout
 * into the container. The setters fill in the text and the listener. A button click dismisses the
 * dialog and then notifies the listener. setClickListener must be called before any button is
 * clicked, since the listener is lateinit.
 */
package com.example.commonmodul.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.example.commonmodul.base.BaseDialog
import com.example.documentmanagerlib.R

class MessageDialog {

    class Builder(context: Context) :
        CommonDialog.Builder<MessageDialog.Builder>(context) {
        init {
            setThemeStyle(R.style.MaterialAlertDialog_Result)
            addLayoutRes(R.layout.message_dialog)
        }

        /**
         * 信息
         */
        private val messageView: TextView? by lazy {
            findViewById<TextView>(R.id.tv_message_message)
        }

        fun setClickListener(listener: DialogClickListener): MessageDialog.Builder {
            this.listener = listener
            return this
        }

        fun setMessage(text: CharSequence?): MessageDialog.Builder {
            messageView?.text = text
            return this
        }

        public override fun create(): BaseDialog {
            // Only an empty message text is rejected here, so setMessage has to run before create.
            if ("" == messageView?.text.toString()) {
                throw IllegalArgumentException("Dialog message not null")
            }
            return super.create()
        }


        private lateinit var listener: DialogClickListener
        override fun onClick(view: View) {
            if (view.id == R.id.tv_ui_confirm) {
                // The dialog is dismissed before the callback runs, so the listener receives a
                // dialog that is already dismissed.
                dismissIfAutoDismiss()
                listener.onConfirm(getDialog())
            } else if (view.id == R.id.tv_ui_cancel) {
                dismissIfAutoDismiss()
                listener.onCancel(getDialog())
            }
        }
    }
}
