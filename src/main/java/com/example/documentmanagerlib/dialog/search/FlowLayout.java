/*
 * A container fed by FlowAdapter that wraps its items into rows. setAdapter links the adapter back
 * to this layout and requests layout. onMeasure rebuilds the children from the adapter and works
 * out the rows, and onLayout walks the rows again on the final width to place each child. Both
 * passes use one gap between items and between rows.
 */
package com.example.documentmanagerlib.dialog.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its adapter's views out in rows, wrapping to the next row when one is full. The views are
 * made again from the adapter on each measure, so notifyChanged shows the adapter's new data.
 */
public class FlowLayout extends ViewGroup {
    private FlowAdapter adapter;
    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, truncated: at density 2.75 this is 22 px.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public FlowAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        // Hands the adapter this layout; a null adapter throws at this call.
        adapter.setFlowLayout(this);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null) {
            // The in-layout remove and add skip the requestLayout that removeView and addView
            // would trigger, so measuring does not schedule itself again.
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(getContext(), this, i);
                addViewInLayout(child, i, generateDefaultLayoutParams(), true);
            }
        }
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so every child goes on one row and the
        // width becomes that row's own.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps a child wider than the row alone on its row instead of wrapping before
            // it. For example, with maxWidth 300, spacing 22 and widths 120 then 200, x is 142
            // after the first child; 142 + 200 > 300, so the second child starts a new row.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing gap, which is taken off when tracking the widest row.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the wanted height for AT_MOST and replaces it for EXACTLY.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps whenever the row would overflow the laid-out width, with the same x > 0 rule
            // as onMeasure.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Wrap-content on both axes, so measureChild sizes each adapter view to its content.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
