/*
 * Draws a solid line size px thick after each visible row. getItemOffsets reserves exactly that
 * gap below or to the right of every child, and onDraw paints the line into the gap instead of
 * over the row's content. The lines use the rows' laid-out edges.
 */
package com.brilator.views.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured divider between list rows: orientation 0 draws a line under each row, any other value
 * a line right of each column; size is the line's thickness in px.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public ColorDividerDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every row gets the gap, the last one included, so a line also follows the final row.
        if (orientation == 0) {
            outRect.bottom += size;
        } else {
            outRect.right += size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // For example, a child whose bottom is at 300 with a size of 2 gets a rectangle
                // from y 300 to 302 across the child's width. The position comes from the child's
                // layout edges and does not follow any translation.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
