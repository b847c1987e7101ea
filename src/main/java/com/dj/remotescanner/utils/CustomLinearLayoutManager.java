/*
 * A LinearLayoutManager whose layout pass catches any exception thrown by the standard
 * implementation, so a failing pass does not propagate to the caller.
 */
package com.dj.remotescanner.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Only the four-argument constructor used for inflation from layout attributes is provided.
     */
    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // layout errors are deliberately swallowed
        }
    }
}
