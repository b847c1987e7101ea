package com.brilator.module.common

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** A list item's layout inflated for its parent, as ProgressHelper.inflateLayout. */
object ViewInflater {
    fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View = ProgressHelper.inflateLayout(parent, layoutRes)
}
