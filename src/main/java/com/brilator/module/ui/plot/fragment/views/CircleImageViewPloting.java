/*
 * An image view that stores its measured width and height after each measure pass and derives a
 * radius from them. Drawing is passed straight to the parent class.
 */
package com.brilator.module.ui.plot.fragment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageViewPloting extends AppCompatImageView {
    private final Paint paint = new Paint();
    private final Matrix matrix;
    private float viewWidth;
    private float viewHeight;
    private float radius;

    public CircleImageViewPloting(Context context) {
        this(context, null);
    }

    public CircleImageViewPloting(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageViewPloting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        matrix = new Matrix();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The radius is half the shorter side, so a 200x120 view gets 60, the largest circle that
        // fits inside it.
        radius = Math.min(viewWidth, viewHeight) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
