/*
 * Builds centred dialogs from one shared layout with a title, cancel and confirm buttons, and a
 * container for caller content. The init block sets the layout, animation and gravity, and routes
 * both button clicks to the builder's click handling. Subclasses name themselves as B, so the
 * chained setters return the subclass type. When layout params are applied, the window width is
 * derived from the screen width, and the ancestors above the container are made transparent.
 */
package com.example.comm.commonmodul.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import ui.base.AnimStyles
import com.blankj.utilcode.util.ScreenUtils
import com.example.comm.commonmodul.base.BaseDialog
import com.example.myeventlibrary.R
import app.ui.util.StorageHelper

open class CommonDialog {

    open class Builder<B : Builder<B>>(context: Context) : BaseDialog.Builder<B>(context) {
        /**
         * Each lookup is lazy, so findViewById runs on first use. cancelView and confirmView are
         * first read in init after setContentView, so they resolve against that layout.
         */
        private val containerLayout: ViewGroup? by lazy {
            findViewById(R.id.ll_ui_container)
        }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_ui_title) }
        private val cancelView: TextView? by lazy { findViewById(R.id.tv_ui_cancel) }
        private val confirmView: TextView? by lazy { findViewById(R.id.tv_ui_confirm) }

        // 是否自动关闭
        private var autoDismiss = true

        init {
            setContentView(R.layout.ui_dialog_myevent)
            // 设置对话框动画
            setAnimStyle(AnimStyles.iosStyle)
            // 设置对话框重心
            setGravity(Gravity.CENTER)
            // 设置点击事件
            setOnClickListener(cancelView, confirmView)
        }

        /**
         * Walks upward from vg and clears the background of each ancestor. It stops at the first
         * ancestor whose own parent is not a ViewGroup, after clearing that ancestor.
         */
        fun transparentParents(vg: ViewGroup) {
            val group = vg.parent as ViewGroup
            group.setBackgroundColor(Color.TRANSPARENT)
            if (group.parent is ViewGroup) {
                transparentParents(group)
            }
        }

        // 设置确认按钮文本
        fun setConfirmText(text: CharSequence?): B {
            confirmView?.text = text
            // The unchecked cast relies on each subclass passing itself as B.
            return this as B
        }

        // 添加内容布局
        fun setContentLayout(resId: Int): B {
            val contentView = LayoutInflater.from(context)
                .inflate(resId, containerLayout, false)
            return addContentView(contentView)
        }

        // 添加内容视图
        fun addContentView(view: View?): B {
            // Index 1 puts the content right after the container's first child. The container must
            // already hold at least one child, or addView throws.
            containerLayout?.addView(view, 1)
            return this as B
        }

        fun setTitleText(text: CharSequence?): B {
            titleView?.text = text
            return this as B
        }

        override fun applyLayoutParams() {
            super.applyLayoutParams()
            val dialog = getDialog()
            val oldLayoutParams = dialog?.window?.attributes
            val layoutParams = WindowManager.LayoutParams().apply {
                // Copying the current attributes keeps every other window setting, so only the
                // width changes.
                copyFrom(oldLayoutParams)
                // If the screen width is 1000, the width is 650 on large screens and 800 otherwise.
                width = if (StorageHelper.isLargeScreen(context)) {
                    // 大屏幕
                    (ScreenUtils.getScreenWidth() * 0.65f).toInt()
                } else {
                    (ScreenUtils.getScreenWidth() * 0.8f).toInt()
                }

            }
            // Clearing starts above the container's parent, so the container and its direct parent
            // keep their backgrounds.
            transparentParents(containerLayout?.parent as ViewGroup)
            getDialog()?.window?.attributes = layoutParams

        }

        fun dismissIfNeeded() {
            // Click handlers call this before notifying their listener.
            if (autoDismiss)
                dismiss()
        }

    }
}
