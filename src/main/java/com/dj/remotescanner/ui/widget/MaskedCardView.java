/*
 * A Material card that clips its own drawing to the outline of its shape. onSizeChanged rebuilds
 * the clip path from the current shape appearance model to fit the new view size, and onDraw
 * applies that path before the card draws itself.
 */
package com.dj.remotescanner.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

import com.google.android.material.shape.ShapeAppearancePathProvider;

public class MaskedCardView extends MaterialCardView {

    /**
     * Turns the card's ShapeAppearanceModel, with its corners, into a Path.
     */
    private ShapeAppearancePathProvider maskHelper = new ShapeAppearancePathProvider();
    /**
     * The same Path object is reused and overwritten on each size change.
     */
    private Path clipPath = new Path();

    /**
     * Left and top stay 0; only right and bottom follow the view size.
     */
    private RectF bounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    // 按卡片形状的路径裁剪绘制内容
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        bounds.right = width;
        bounds.bottom = height;
        // An interpolation of 1.0 applies the full corner shape, not a partly squared one.
        maskHelper.calculatePath(getShapeAppearanceModel(), 1.0f, bounds, this.clipPath);
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }


    public MaskedCardView(Context context) {
        super(context);
    }

    public MaskedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
