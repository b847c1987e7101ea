/*
 * A MaterialCardView whose four corners can each have their own radius, read from XML attributes
 * when it is constructed. The card's own uniform radius is set to zero. Each onDraw then clips the
 * canvas to a path with the per-corner radii over the view's drawing rectangle before normal
 * drawing runs.
 */
package com.brilator.module.ui.plot.fragment.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.brilator.views.R;
import com.google.android.material.card.MaterialCardView;

/**
 * 圆角卡片，四个角可分别设置圆角半径
 * */
public class RadiusCardView extends MaterialCardView
{
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setRadius(0);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        //按属性在RadiusCardView样式数组中的下标读取
        topLeftRadius = ta.getDimension(2, 0);
        topRightRadius = ta.getDimension(3, 0);
        bottomRightRadius = ta.getDimension(1, 0);
        // A corner with no attribute set defaults to 0, which gives a square corner.
        bottomLeftRadius = ta.getDimension(0, 0);
        // The TypedArray is recycled once all four values have been read, which releases it.
        ta.recycle();
        setBackground(new ColorDrawable());
    }

    private RectF getRectF()
    {
        Rect src = new Rect();
        getDrawingRect(src);
        return new RectF(src);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // The array holds an x and a y radius for each corner, clockwise from top-left; repeating
        // each value makes every corner a circular arc.
        path.addRoundRect(getRectF(), new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        // Clipping before super.onDraw limits everything drawn afterwards to the rounded shape.
        canvas.clipPath(path, Region.Op.INTERSECT);//取交集
        super.onDraw(canvas);
    }
}
