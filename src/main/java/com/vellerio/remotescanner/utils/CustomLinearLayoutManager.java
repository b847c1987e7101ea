/*
 * A LinearLayoutManager that lays out children as usual, but catches and discards any Exception
 * thrown by the normal layout pass instead of letting it reach the caller.
 */
package com.vellerio.remotescanner.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * This is the only constructor, the one taking XML attributes and style arguments.
     */
    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // layout exceptions are swallowed
        }
    }
}
