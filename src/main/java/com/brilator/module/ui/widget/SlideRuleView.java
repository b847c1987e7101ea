/*
 * Custom view that draws a slide rule from three drawables: a background, an inner disc rotated by
 * innerAngle and an index arm rotated by outerAngle, painted in that order. onSizeChanged fixes
 * the rotation centre. The draw methods also record the disc and arm radii that touch hit-testing
 * uses, so before the first draw only the exact centre counts as a hit. ACTION_DOWN records
 * whether the disc or the arm was pressed. From then on every move sets the angle of each enabled
 * part, not only the pressed one.
 */
package com.brilator.module.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brilator.views.sanhu.R;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * 飞书计算尺
 */

public class SlideRuleView extends View {

    private String tag = SlideRuleView.class.getSimpleName();
    private int centerX;
    private int centerY;
    /**
     * Written by drawInnerDisc on every draw; 0 until then.
     */
    private int innerRadius = 0;
    /**
     * Canvas rotation for the disc, in whole degrees as produced by angleOf.
     */
    private float innerAngle = 0f;
    private boolean innerTouched;
    /**
     * Written by drawOuterRing on every draw; 0 until then.
     */
    private int outerRadius = 0;
    private float outerAngle = 0f;
    private boolean indicatorTouched;

    // xml not support, use source code instead
    private boolean innerEnabled = true;
    /**
     * Off by default, so the arm never turns and updateAngle skips its jump guard until
     * setEnableIndicator(true) is called.
     */
    private boolean indicatorEnabled = false;

    // drawable
    private Drawable background;
    private Drawable indexArm;       //箭头
    private Drawable innerDisc;      //内尺

    public SlideRuleView(Context context) {
        this(context, null);
    }

    public SlideRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDrawables(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // calculate "global" params
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw background at first
        drawBackground(canvas);
        // The disc is drawn before the arm so the arm stays on top. Both calls also refresh the
        // radii used by the hit tests.
        drawInnerDisc(canvas);
        drawOuterRing(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getAction()) {
            // start track touch-event
            case MotionEvent.ACTION_DOWN:
                // Cleared on every press so moves follow only the part grabbed in this gesture.
                innerTouched = false;
                indicatorTouched = false;

                // check innerDisc
                if (innerEnabled && isInInnerRing(x, y)) {
                    innerTouched = true;
                    updateAngle(x, y);
                    return true;
                }
                // check outerRing
                if (indicatorEnabled && isInOuterRing(x, y)) {
                    indicatorTouched = true;
                    updateAngle(x, y);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (innerEnabled && innerTouched)
                    updateAngle(x, y);
                if (indicatorEnabled && indicatorTouched)
                    updateAngle(x, y);
                break;
        }
        // re-draw view
        invalidate();
        return true;
    }

    // re-calculate inner/outer angle
    private void updateAngle(float x, float y) {
        //外圈角度旋转时,单次变化超过20度则忽略
        if (indicatorEnabled) {
            float difference = Math.abs(outerAngle - angleOf(x, y));
            if (difference >= 20 && difference <= 340)
                return;
        }
        if (innerEnabled) {
            innerAngle = angleOf(x, y);
        }
        if (indicatorEnabled) {
            outerAngle = angleOf(x, y);
        }
    }

    /**
     * ******************************************
     * |               Yaxis   0(360)           |
     * |                   |                    |
     * |   270  ------  独立坐标系  ------  90    |
     * |                   |                    |
     * |                  180                   |
     * ******************************************
     */
    private float angleOf(float x, float y) {
        // Angle of the point clockwise from straight up, with screen y growing downward. The
        // arctangent is cut to whole degrees before the quadrant base is added. A point 10 px
        // right and 10 px above centre gives 45; 10 px right and 10 px below gives 90 + 45 = 135.
        float xdiff = x - centerX;
        float ydiff = y - centerY;
        float b = 0;
        // 根据所在象限判断角度,坐标轴上的点以后判断的象限为准
        // x -/+
        // y -/+
        if (xdiff >= 0 && ydiff <= 0) {
            // 第一象限：0-90度
            b = (int) Math.toDegrees(Math.atan(xdiff * 1f / (-1.0f * ydiff)));
        }
        if (xdiff >= 0 && ydiff >= 0) {
            // 第四象限：90-180度
            b = 90 + (int) Math.toDegrees(Math.atan(ydiff * 1f / xdiff));
        }
        if (xdiff <= 0 && ydiff >= 0) {
            // 第三象限：180-270度
            b = 180 + (int) Math.toDegrees(Math.atan((-1f) * xdiff / ydiff));
        }
        if (xdiff <= 0 && ydiff <= 0) {
            // 第二象限：270-360度
            b = 270 + (int) Math.toDegrees(Math.atan((-1f) * ydiff / ((-1f) * xdiff)));
        }
        return b;
    }

    /**
     * 计算点到圆心的距离
     */
    private double distanceToCenter(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // find the distance to (x,y)
        return Math.hypot(dx, dy);
    }

    /**
     * 背景
     */
    private void drawBackground(Canvas canvas) {
        // calculate rect,square box scaled:0.92
        float ratio = 1.0f * background.getIntrinsicWidth() / background.getIntrinsicHeight();
        // Height follows the drawable's intrinsic aspect ratio. For a 2:1 drawable in a 500x800
        // view the box is 460 wide and 230 tall, placed at (20, 285).
        float width = Math.min(getMeasuredWidth(), getMeasuredHeight()) * 0.92f;
        float height = width / ratio;
        float x = (getMeasuredWidth() - width) / 2;
        float y = (getMeasuredHeight() - height) / 2;
        background.setBounds(Math.round(x), Math.round(y),
                Math.round(width + x), Math.round(height + y));
        background.draw(canvas);
    }

    /**
     * 外圈
     */
    private void drawOuterRing(Canvas canvas) {
        canvas.save();
        // Rotating the canvas about the centre turns the arm without changing its bounds. save and
        // restore keep the rotation from reaching later draws.
        canvas.rotate(outerAngle, centerX, centerY);
        float ratio = 1.0f * indexArm.getIntrinsicWidth() / indexArm.getIntrinsicHeight();
        float width = Math.min(getMeasuredWidth(), getMeasuredHeight()) * 0.92f * 1.0f;
        float height = width / ratio;
        float x = (getMeasuredWidth() - width) / 2;
        float y = (getMeasuredHeight() - height) / 2;
        // Half of the drawn width, not the height, is the hit radius for the arm.
        outerRadius = Math.round(width / 2);
        indexArm.setBounds(Math.round(x),
                Math.round(y),
                Math.round(x + width),
                Math.round(y + height));
        indexArm.draw(canvas);
        canvas.restore();
    }

    private boolean isInOuterRing(float x, float y) {
        return distanceToCenter(x, y) <= outerRadius;
    }

    /**
     * 内圈
     */
    private void drawInnerDisc(Canvas canvas) {
        canvas.save();
        canvas.rotate(innerAngle, centerX, centerY);
        float ratio = 1.0f * innerDisc.getIntrinsicWidth() / innerDisc.getIntrinsicHeight();
        // The disc is 26/30 of the arm's width, so it sits inside the ring. An arm 460 px wide
        // gives a disc about 398.7 px wide and innerRadius 199.
        float width = Math.min(getMeasuredWidth(), getMeasuredHeight()) * 0.92f * (26 / 30f);
        float height = width / ratio;
        float x = (getMeasuredWidth() - width) / 2;
        float y = (getMeasuredHeight() - height) / 2;
        innerRadius = Math.round(width / 2);
        innerDisc.setBounds(Math.round(x),
                Math.round(y),
                Math.round(x + width),
                Math.round(y + height));
        innerDisc.draw(canvas);
        canvas.restore();
    }

    private boolean isInInnerRing(float x, float y) {
        return distanceToCenter(x, y) <= innerRadius;
    }

    /********************* public methods ******************************/
    public void setEnableInner(boolean b) {
        // Takes effect from the next touch event; no redraw is requested.
        innerEnabled = b;
    }

    public void setEnableIndicator(boolean b) {
        indicatorEnabled = b;
    }

    /********************* help methods ******************************/

    private void loadDrawables(Context context) {
        // Loaded once at construction; every draw method dereferences these drawables without a
        // null check.
        background = AppCompatResources.getDrawable(context, R.drawable.jisuanchi_beijng);
        innerDisc = AppCompatResources.getDrawable(context, R.drawable.jisuanchi_neichi);
        indexArm = AppCompatResources.getDrawable(context, R.drawable.jisuanchi_xianchi);
    }
}
