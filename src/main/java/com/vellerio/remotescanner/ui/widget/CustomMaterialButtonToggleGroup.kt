/*
 * A MaterialButtonToggleGroup that keeps one button checked at a time and gives each visible
 * MaterialButton child the same radius on all four corners. The radius is set in dp, stored in
 * pixels, and applied after every measure pass, so a change reaches the buttons on the next
 * layout.
 */
package com.vellerio.remotescanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

class CustomMaterialButtonToggleGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButtonToggleGroup(context, attrs, defStyleAttr) {

    var cornerRadiusDp: Float = 0f
        set(value) {
            field = value
            // Converted by screen density, e.g. 8dp at density 2.75 is 22px. requestLayout leads
            // to onMeasure, which reapplies the shapes.
            cornerRadiusPx = value * context.resources.displayMetrics.density
            requestLayout()
        }

    private var cornerRadiusPx: Float = 0f

    init {
        isSingleSelection = true
    }

    private fun updateButtonShapes() {
        for (i in 0 until childCount) {
            // Non-button children and GONE buttons keep their own shape.
            val child = getChildAt(i) as? MaterialButton ?: continue
            if (child.visibility == View.GONE) continue

            child.shapeAppearanceModel = child.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCornerSize(cornerRadiusPx)
                .setTopRightCornerSize(cornerRadiusPx)
                .setBottomRightCornerSize(cornerRadiusPx)
                .setBottomLeftCornerSize(cornerRadiusPx)
                .build()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateButtonShapes()
    }
}
