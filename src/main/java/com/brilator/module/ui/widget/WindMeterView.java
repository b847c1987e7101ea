/*
 * Custom view that layers a vertically slidable scale drawable, a background dial, a rotatable
 * inner ring and a needle with a ring at its tip, painted in that order. Each press is classified
 * once on ACTION_DOWN. Near the needle tip it drags the needle. Inside the ring band it turns the
 * ring. Otherwise later moves slide the scale, when that is enabled and the press began off the
 * dial. The needle's angle is kept as an offset from the ring's rotation, so turning the ring
 * carries the needle along. drawInnerRing sets the dial radii during drawing, so hit-testing
 * depends on a finished draw.
 */
package com.brilator.module.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * 测风仪
 */

public class WindMeterView extends View {

    private String tag = WindMeterView.class.getSimpleName();
    private static final float DEFAULT_NEEDLE_WIDTH = 9;
    private static final float DEFAULT_STOP_RADIUS = 20;

    //-----------------------------------
    // 中心点坐标
    //-----------------------------------
    private int centerX;
    private int centerY;

    // 旋转时的角度
    private float angleOffset = 0f;
    // 默认半径
    private final float defaultRadius = 60f;
    // 内圆半径
    private float ringInnerRadius = 0;
    // 盘面半径
    private int dialRadius = 0;

    // 旋转角度
    private float rotation;
    // 直线长度
    private float needleLength = 100;
    // 按在直线上
    private boolean needleGrabbed = false;
    // 按在内圈
    private boolean rotating;

    // 点下的初始数据
    @SuppressLint("ClickableViewAccessibility")
    private float touchDownX, touchDownY;
    // 点下时的角度
    private float touchStartAngle;
    // 起始的角度
    private float startRotation;

    // 预留
    private float reserved = 0f;
    // 上一次Y轴位置
    private float lastDragY;
    // 计算尺顶部Y轴位置
    private float greenTop = 0f;

    // 画笔
    private Paint needlePaint;
    private Paint ringPaint;

    // 是否允许内盘旋转
    private boolean innerEnabled = true;
    // 是否允许移动计算尺
    private boolean greenEnabled = false;

    // drawable
    private Drawable background;//背景表盘
    private Drawable innerRing; //内圈
    private Drawable activeScale;//当前活跃的计算尺
    private Drawable scale1;  //计算尺1
    private Drawable scale2;//计算尺2

    public WindMeterView(Context context) {
        this(context, null);
    }

    public WindMeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        centerX = w / 2;
        centerY = h / 2;
        // greenTop of 0 means not yet placed. Whenever it is 0 at draw time, drawGreenTrack
        // recentres the scale vertically.
        greenTop = 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The scale goes first so the dial and ring cover it, and the needle goes last so it stays
        // visible. drawInnerRing also sets dialRadius and ringInnerRadius for the touch code.
        drawGreenTrack(canvas);
        drawBackground(canvas);
        drawInnerRing(canvas);
        drawNeedle(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                lastDragY = y;
                needleGrabbed = false;
                rotating = false;

                // 点击到了指针
                float dist = (float) distanceToCenter(x, y);
                // Gap between the touch angle and the needle angle, folded to 0-180. With the
                // needle at 350 + 20 = 370, 370 % 360 = 10, so a touch at 30 gives 20, inside the
                // 25-degree limit.
                float angle = Math.abs((angleOf(x, y) - (rotation + angleOffset) % 360)) % 360;
                float offset = angle > 180 ? 360 - angle : angle;
                // Grabbing needs a press inside the dial, within 70 px of the tip along the radius
                // and within 25 degrees of it. This test runs before the ring test, so the needle
                // wins where both apply.
                if (dist < dialRadius && (Math.abs(dist - needleLength) < 70) && offset < 25) {
                    needleGrabbed = true;
                    break;
                }

                // 内圈移动
                if (innerEnabled && dist <= dialRadius && dist >= ringInnerRadius) {
                    rotating = true;
                    touchStartAngle = angleOf(x, y);
                    startRotation = rotation;
                    break;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (needleGrabbed) {
                    // keep in view
                    needleLength = Math.min((float) distanceToCenter(x, y), dialRadius);

                    // 设置角度的偏移
                    angleOffset = angleOf(x, y) - rotation;
                    // 重新绘制
                    invalidate();
                    break;
                }

                if (rotating) {
                    /**
                     * 旋转角度
                     */
                    float rotationDegreesDelta = angleOf(x, y) - touchStartAngle;
                    rotation = startRotation + rotationDegreesDelta;
                    invalidate();
                    break;
                }

                // Reached only when the press grabbed neither the needle nor the ring.
                if (greenEnabled) {
                    dragGreen(y);
                }
                break;
            case MotionEvent.ACTION_UP:
                needleGrabbed = false;
                rotating = false;
                break;
        }

        // Consuming every event keeps moves and ups arriving even when the press hit nothing.
        return true;
    }

    /********************* public methods ******************************/

    public void setEnableInner(boolean b) {
        innerEnabled = b;
    }

    public void setEnableGreen(boolean b) {
        greenEnabled = b;
    }

    /*
     * 切换计算尺
     * */
    public String switchScale() {
        if (activeScale != scale1) {
            activeScale = scale1;
            ToastUtil.getDefault().showToast("\u5df2\u5207\u6362\u5230\u8ba1\u7b97\u5c3a1");
            invalidate();
            return "\u5207\u6362\u5230\u8ba1\u7b97\u5c3a2";
        } else {
            activeScale = scale2;
            ToastUtil.getDefault().showToast("\u5df2\u5207\u6362\u5230\u8ba1\u7b97\u5c3a2");
            invalidate();
            return "\u5207\u6362\u5230\u8ba1\u7b97\u5c3a1";
        }
    }


    /********************* help methods ******************************/

    private void drawInnerRing(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation, centerX, centerY);

        float ratio = 1.0f * innerRing.getIntrinsicWidth() / innerRing.getIntrinsicHeight();
        // 26/30 of the shorter side. A 600 px view gives width 520, dialRadius 260 and
        // ringInnerRadius 208.
        float width = Math.min(getMeasuredWidth(), getMeasuredHeight()) * (26 / 30f);
        float height = width / ratio;
        float x = (getMeasuredWidth() - width) / 2;
        float y = (getMeasuredHeight() - height) / 2;
        dialRadius = Math.round(width / 2);
        ringInnerRadius = dialRadius * 0.8f;
        innerRing.setBounds(Math.round(x),
                Math.round(y),
                Math.round(x + width),
                Math.round(y + height));
        innerRing.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws a line straight up from the centre on a canvas rotated by rotation + angleOffset, so
     * angle 0 points up as in angleOf. The tip circle has radius 20 and is stroked with ringPaint.
     */
    private void drawNeedle(Canvas canvas) {
        canvas.save();
        /**
         * 指针旋转的角度
         */
        canvas.rotate(rotation + angleOffset, centerX, centerY);
        // 直线
        canvas.drawLine(centerX, centerY, centerX, centerY - needleLength, needlePaint);
        // 点
        canvas.drawCircle(centerX, centerY - needleLength, DEFAULT_STOP_RADIUS, ringPaint);
        canvas.restore();
    }

    private void drawBackground(Canvas canvas) {
        float ratio = 1.0f * background.getIntrinsicWidth() / background.getIntrinsicHeight();
        // The background uses the full shorter side, while the ring uses 26/30 of it and the scale
        // 0.8.
        float width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        float height = width / ratio;
        float x = (getMeasuredWidth() - width) / 2;
        float y = (getMeasuredHeight() - height) / 2;
        background.setBounds(Math.round(x),
                Math.round(y),
                Math.round(x + width),
                Math.round(y + height));
        background.draw(canvas);
    }

    /**
     * The scale is 0.8 of the shorter side wide and centred horizontally. Its top comes from
     * greenTop, which is set to the vertically centred position only while greenTop is 0.
     */
    private void drawGreenTrack(Canvas canvas) {
        canvas.save();

        float ratio = 1.0f * activeScale.getIntrinsicWidth() / activeScale.getIntrinsicHeight();
        float width = Math.min(getMeasuredWidth(), getMeasuredHeight()) * 0.8f;
        float height = width / ratio;
        float x = (getMeasuredWidth() - width) / 2;

        if (greenTop == 0) {
            greenTop = (getMeasuredHeight() - height) / 2;
        }

        activeScale.setBounds(Math.round(x),
                Math.round(greenTop),
                Math.round(x + width),
                Math.round(greenTop + height));
        activeScale.draw(canvas);

        canvas.restore();
    }

    private void loadDrawables(Context context) {
        background = AppCompatResources.getDrawable(context, R.drawable.anemometer_bg);
        innerRing = AppCompatResources.getDrawable(context, R.drawable.anemometer_inner_ring);
        scale1 = AppCompatResources.getDrawable(context, R.drawable.anemometer_green0);
        scale2 = AppCompatResources.getDrawable(context, R.drawable.anemometer_green1);
        // scale1 is active at first. The needle paint is blue with alpha 0x73 (about 45% opaque),
        // 9 px wide with round caps; the tip ring is a 7 px stroke.
        activeScale = scale1;

        // paint
        needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        needlePaint.setColor(0x730000FF);
        needlePaint.setStrokeWidth(DEFAULT_NEEDLE_WIDTH);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(Color.parseColor("#0044FF"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(7);
    }

    // helper
    // 1. 用来测试是否在盘面上
    private boolean isInsideDial(float x, float y) {
        return distanceToCenter(x, y) <= dialRadius;
    }

    // 2. 计算点到圆心的距离
    private double distanceToCenter(float x, float y) {
        // Measures from the view's exact half size, not from the integer centerX and centerY.
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // find the distance to (x,y)
        return Math.hypot(dx, dy);
    }

    // 3. 根据坐标计算角度
    /***********************************************************
     * |               Yaxis   0(360)                          *
     * |                   |                                   *
     * |   270  ------  独立坐标系  ------  90                    *
     * |                   |                                   *
     * |               180                                     *
     **********************************************************/
    private float angleOf(float x, float y) {
        // atan2 gives the screen angle from the positive x axis, clockwise because y grows
        // downward. Adding 90 puts zero straight up, and wrapping negatives yields 0 to under 360
        // with fractions kept. A point directly left gives atan2(0, -10) = 180, then 270.
        float xdiff = x - centerX;
        float ydiff = y - centerY;
        double radian = Math.atan2(ydiff, xdiff);
        double angle = Math.toDegrees(radian) + 90;
        if (angle < 0) {
            angle += 360;
        }
        return (float) angle;
    }

    // 4. dragGreen
    private void dragGreen(float curY) {
        // 不允许移动
        if (isInsideDial(touchDownX, touchDownY) || !greenEnabled) {
            return;
        }

        // The strip moves by the change since the last event and is then clamped so its top stays
        // between centerY - height and centerY. With centerY 400 and height 300, greenTop stays
        // within 100..400.
        greenTop += curY - lastDragY;
        float greenHeight = getGreenHeight();
        // 顶部边界
        if (greenTop < centerY - greenHeight) {
            greenTop = centerY - greenHeight;
        }
        // 下部边界
        if (greenTop > centerY) {
            greenTop = centerY;
        }
        // Updated even when clamped, so reversing direction moves the strip at once instead of
        // first making up the overshoot.
        lastDragY = curY;
        invalidate();
    }

    /**
     * Repeats drawGreenTrack's width and aspect-ratio math so clamping matches the drawn height.
     * With no active scale it returns 0, which pins greenTop to centerY.
     */
    private float getGreenHeight(){
        if (activeScale == null) {
            return 0;
        }

        float ratio = 1.0f * activeScale.getIntrinsicWidth() / activeScale.getIntrinsicHeight();
        float width = Math.min(getMeasuredWidth(), getMeasuredHeight()) * 0.8f;
        return width / ratio;
    }

}
