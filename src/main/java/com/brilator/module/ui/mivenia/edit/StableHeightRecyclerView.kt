/*
 * A RecyclerView whose reported height never shrinks: it remembers the tallest height measured so
 * far and reports that, while width passes through unchanged.
 */
package com.brilator.module.ui.mivenia.edit

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class StableHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var maxMeasuredHeight = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        val width = measuredWidth
        val height = measuredHeight

        // 记录测量到的最大高度，高度只增不减
        if (height > maxMeasuredHeight) {
            maxMeasuredHeight = height
        }

        // Measuring 400 then 300 still reports 400 the second time.
        setMeasuredDimension(width, maxOf(maxMeasuredHeight, height))
    }
}
