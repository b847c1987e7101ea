/*
 * LinearLayoutManager that catches any Exception thrown while laying out children and logs it, so
 * the exception never reaches the caller.
 */
package com.brilator.module.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.utils.LogUtil2;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Only the four-argument constructor is provided, the signature RecyclerView uses when
     * creating a layout manager named in XML.
     */
    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Only the localized message is logged; the stack trace is dropped.
            LogUtil2.errorTagged("CustomLinearLayoutManager", e.getLocalizedMessage());
        }
    }
}
