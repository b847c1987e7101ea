/*
 * Draws a battery icon in a fixed 120 by 50 pixel box: a small terminal on the left, a rounded
 * outline, and a fill whose width and colour follow the level set through setPower. The rectangles
 * are computed once in the constructors from the size fields, and each setPower call triggers a
 * redraw.
 */
package com.brilator.views.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BatteryView extends View {
    private int innerPadding = 5;
    private int strokeWidth = 4;
    private int width = 120;
    private int height = 50;
    private int capWidth = 6;
    private int capHeight = 10;
    private RectF bodyRect;
    private RectF terminalRect;
    private float power;
    private float cornerRadius = 4;

    public BatteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRects();
    }
    
    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRects();
    }
    
    public BatteryView(Context context) {
        super(context);
        initRects();
    }
    
    private void initRects() {
        // Integer division centres the terminal vertically, from (50-10)/2 = 20 to (50+10)/2 = 30.
        // The body starts where the terminal ends and spans x 6 to 116 and y 4 to 46.
        terminalRect = new RectF(0, (height - capHeight)/2, capWidth, (height + capHeight)/2);
        bodyRect = new RectF(terminalRect.width(), strokeWidth, width - strokeWidth, height - strokeWidth);
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        
        // 绘制电池头
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(terminalRect, paint);

        
        // 绘制框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(bodyRect, cornerRadius, cornerRadius, paint);
        
        Paint levelPaint = new Paint();

        // The level colour is red below 0.2, yellow from 0.2 up to but not including 0.75, and
        // green above that, so power is read as a fraction of full.
        if (power < 0.2) {
            levelPaint.setColor(Color.RED);
        } else if (power < 0.75) {
            levelPaint.setColor(Color.YELLOW);
        } else {
            levelPaint.setColor(Color.GREEN);
        }
        
        // 绘制电量
        float battery = power;
        float widthInner = bodyRect.width() - innerPadding*2; 
        int l = (int) bodyRect.right;
        l -= innerPadding;
        // The fill grows leftward from the right inner edge, away from the terminal. A body width
        // of 110 leaves 100 inside the padding, so power 0.5 gives left 116-5-50 = 61, right 111,
        // top 9 and bottom 41.
        l -= (int) (widthInner * battery);
        int t = (int) (bodyRect.top + innerPadding);
        int r = (int) (bodyRect.right - innerPadding);
        int b = (int) (bodyRect.bottom - innerPadding);
        canvas.drawRect(new Rect(l, t, r, b), levelPaint);
        
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always reports the fixed size that the rectangles
        // in initRects were built for.
        setMeasuredDimension(width, height);
    }
    
    public void setPower(float power) {
        this.power = power;
        invalidate();
    }
}
