/*
 * A text view that sets itself to GONE whenever it has neither text nor any compound drawable, and
 * to VISIBLE otherwise. Each overridden content setter first calls the base setter and then checks
 * visibility again. The init runs the same check once for the initial content.
 */
package com.example.commonmodul.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 当内容为空时Textview 不展示，
 * 比较方便直接在XML文件中声明
 */
class SmartTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The superclass constructor has already applied the XML text and drawables, so this hides
        // a view that starts out empty.
        updateVisibility()
    }

    // 内容为空判断（文本 + 图标）
    private fun isContentEmpty(): Boolean {
        // 检查文本内容是否为空
        if (!TextUtils.isEmpty(text)) {
            return false
        }

        // 检查四周图标
        val compoundDrawables = compoundDrawables
        // Both the absolute and the relative slots are checked, because drawables set as start or
        // end show up in the relative array.
        val compoundDrawablesRelative = compoundDrawablesRelative

        for (drawable in compoundDrawables) {
            if (drawable != null) return false
        }

        for (drawable in compoundDrawablesRelative) {
            if (drawable != null) return false
        }

        return true
    }

    private fun updateVisibility() {
        if (isContentEmpty()) {
            if (visibility != GONE) {
                visibility = GONE
            }
        } else if (visibility != VISIBLE) {
            // An explicit INVISIBLE or GONE set by a caller is overwritten on the next content
            // change while content is present.
            visibility = VISIBLE
        }
    }

    // --- 监听所有可能改变内容的操作 ---

    // 1. 图标变化
    override fun setCompoundDrawables(
        left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?
    ) {
        super.setCompoundDrawables(left, top, right, bottom)
        updateVisibility()
    }

    override fun setCompoundDrawablesRelative(
        start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?
    ) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        updateVisibility()
    }

    // 2. 文本变化
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // The other setText overloads route through this BufferType variant, so one override
        // covers all of them.
        super.setText(text, type)
        updateVisibility()
    }
}
