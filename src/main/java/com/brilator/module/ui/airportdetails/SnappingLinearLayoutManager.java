/*
 * A LinearLayoutManager whose smooth scrolls finish with the target row aligned to the top of the
 * list, not just brought into view. Each smooth scroll request builds a new scroller aimed at the
 * requested position. The scroller asks the outer manager which direction to move.
 */
package com.brilator.module.ui.airportdetails;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingLinearLayoutManager extends LinearLayoutManager {

    public SnappingLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each request, since a smooth scroller is used for one scroll
        // only.
        SnappingScroller onceScroller = new SnappingScroller(recyclerView.getContext());
        onceScroller.setTargetPosition(position);
        startSmoothScroll(onceScroller);
    }

    // 滚动结束时目标项与顶部对齐
    private class SnappingScroller extends LinearSmoothScroller {

        public SnappingScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target row's top edge with the top of the RecyclerView when
            // the scroll ends.
            return SNAP_TO_START;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // The direction comes from the outer layout manager, which knows the orientation and
            // the current child positions.
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
