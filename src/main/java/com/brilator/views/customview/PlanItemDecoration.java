/*
 * Reserves space above each row and paints into it. Above a row where the adapter reports a group
 * starting, it paints a grey 60-pixel band with the group key as text. Above every other row it
 * paints a 1-pixel light line. getItemOffsets and onDraw both ask groupKeyAt, so the space
 * reserved and what is painted stay in step.
 */
package com.brilator.views.customview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws each group's key above its first row (BaseRecyclerAdapter) and a thin line between rows.
 */
public class PlanItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HEADER_HEIGHT = 60;
    private static final int LINE_HEIGHT = 1;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final Paint linePaint = new Paint();

    public PlanItemDecoration() {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(32f);
        backgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        linePaint.setColor(Color.LTGRAY);
    }

    private Object groupKeyAt(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Any other adapter, or a view with no adapter position such as one being removed, gets no
        // header, only the line.
        if (adapter instanceof BaseRecyclerAdapter && position != RecyclerView.NO_POSITION) {
            return ((BaseRecyclerAdapter<?, ?>) adapter).getGroupKeyStartingAt(position);
        }
        return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the top is offset; sizes are raw pixels, not scaled by screen density.
        outRect.set(0, groupKeyAt(parent, position) != null ? HEADER_HEIGHT : LINE_HEIGHT, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Object key = groupKeyAt(parent, parent.getChildAdapterPosition(child));
            if (key != null) {
                int top = child.getTop() - HEADER_HEIGHT;
                c.drawRect(left, top, right, child.getTop(), backgroundPaint);
                // The baseline sits a third of the band above the row, e.g. a row top of 300 gives
                // a band from 240 to 300 and text at 280, inset 24 from the left padding.
                c.drawText(String.valueOf(key), left + 24, child.getTop() - HEADER_HEIGHT / 3f, textPaint);
            } else {
                c.drawRect(left, child.getTop() - LINE_HEIGHT, right, child.getTop(), linePaint);
            }
        }
    }
}
