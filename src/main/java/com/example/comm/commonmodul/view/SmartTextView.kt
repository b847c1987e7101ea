/*
 * A text view that sets itself to GONE when it has no text and no compound drawables, and back to
 * VISIBLE once either appears. Each text or drawable setter calls the parent setter first and then
 * rechecks visibility. The init block runs the same check once construction is done.
 */
package com.example.comm.commonmodul.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class SmartTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        updateVisibility()
    }

    /**
     * Any non-null drawable in either the absolute or the relative set counts as content. The
     * return inside forEach exits isContentEmpty itself.
     */
    private fun isContentEmpty(): Boolean {
        // 检查文本内容
        if (!TextUtils.isEmpty(text)) return false

        // 检查传统图标
        compoundDrawables.forEach { drawable ->
            drawable?.let { return false }
        }

        // 检查相对定位图标
        compoundDrawablesRelative.forEach { drawable ->
            drawable?.let { return false }
        }

        return true
    }

    private fun updateVisibility() {
        when {
            // Visibility is written only when it differs from the target. An INVISIBLE view
            // becomes GONE or VISIBLE depending on its content.
            isContentEmpty() && visibility != GONE -> visibility = GONE
            !isContentEmpty() && visibility != VISIBLE -> visibility =VISIBLE
        }
    }

    // 监听文本变化
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        updateVisibility()
    }

    // 监听图标变化（兼容左右/上下布局）
    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawables(left, top, right, bottom)
        updateVisibility()
    }

    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        updateVisibility()
    }
}
