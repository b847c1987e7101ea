/*
 * Builds a centered dialog from a shared frame with a title, a content container and cancel and
 * confirm buttons. The Builder sets the frame layout in its init and registers both buttons for
 * clicks. Its setters return the concrete subtype B so that chained calls keep the subclass type.
 * show widens the window to a share of the screen width. MessageDialog, for example, overrides
 * onClick and calls dismissIfAutoDismiss.
 */
package com.example.commonmodul.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import animation.AnimStyles
import com.blankj.utilcode.util.ScreenUtils
import com.example.commonmodul.base.BaseDialog
import com.example.commonmodul.utile.CommonUtils
import com.example.documentmanagerlib.R

class CommonDialog {

    /**
     * The self-referencing bound B lets each setter return the subclass type through an unchecked
     * cast of this.
     */
    open class Builder<B : CommonDialog.Builder<B>>(context: Context) :
        BaseDialog.Builder<B>(context) {
        private var autoDismiss = true

        /**
         * 布局容器
         */
        private val containerLayout: ViewGroup? by lazy { findViewById<ViewGroup>(R.id.ll_ui_container) }

        /**
         * 标题
         */
        private val titleView: TextView? by lazy { findViewById<TextView>(R.id.tv_ui_title) }

        /**
         * 取消按钮
         */
        private val cancelView: TextView? by lazy { findViewById<TextView>(R.id.tv_ui_cancel) }

        /**
         * 确定按钮
         */
        private val confirmView: TextView? by lazy { findViewById<TextView>(R.id.tv_ui_confirm) }

        init {
            // setContentView must come first, because the lazy view lookups resolve against this
            // layout on first access, including the button reads just below.
            setContentView(R.layout.ui_dialog)
            setAnimStyle(AnimStyles.getIosAnimStyle())
            // 内容在中心显示
            setGravity(Gravity.CENTER)

            setOnClickListener(cancelView, confirmView)


        }

        fun setCancelText(text: CharSequence?): B {
            cancelView?.text = text
            return this as B
        }

        fun setConfirmText(text: CharSequence?): B {
            confirmView?.text = text
            return this as B
        }

        fun addLayoutRes(@LayoutRes id: Int): B {
            // The container is passed only for layout params, with attachToRoot false;
            // addContentView does the actual attach.
            return addContentView(LayoutInflater.from(context).inflate(id, containerLayout, false))
        }

        /**
         * Index 1 puts the view after the container's first child, so the container must already
         * hold at least one child or addView throws.
         */
        fun addContentView(view: View?): B {
            // 添加一个布局
            containerLayout?.addView(view, 1)
            return this as B
        }

        fun setTitle(text: CharSequence?): B {
            titleView?.text = " $text  "
            return this as B
        }


        override fun show() {
            // The window exists only after show, so the attributes are copied afterwards and only
            // the width is changed. For example, a screen width of 1000 gives 650 on a tablet and 800
            // otherwise.
            super.show()
            val attributes = getDialog()?.window?.attributes
            val newAttributes = WindowManager.LayoutParams()
            newAttributes.copyFrom(attributes)
            if (CommonUtils.isTablet(context)) {
                newAttributes.width = (ScreenUtils.getScreenWidth() * 0.65f).toInt()
            } else {
                newAttributes.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
            }
            // The cast is non-null; clearing starts above the container's parent, because
            // clearParentBackgrounds makes only ancestors of its argument transparent.
            clearParentBackgrounds(containerLayout?.getParent() as ViewGroup)
            getDialog()?.window?.attributes = newAttributes
        }

        // 逐级清除父布局的背景色
        fun clearParentBackgrounds(vg: ViewGroup) {
            // Recursion stops once a parent's own parent is not a ViewGroup, which is the top of
            // the hierarchy; the argument itself is never cleared.
            val parent = vg.getParent() as ViewGroup
            parent.setBackgroundColor(Color.TRANSPARENT)
            if (parent.getParent() is ViewGroup) {
                clearParentBackgrounds(parent)
            }
        }

        fun dismissIfAutoDismiss() {
            // Called by subclasses from onClick before they notify their listener.
            if (autoDismiss) dismiss()
        }
    }
}
