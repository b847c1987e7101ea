/*
 * Shows web content turned 90 degrees while always filling the screen size read at construction,
 * which it does by swapping measure specs, forcing the measured size and offsetting the view after
 * layout.
 */
package com.brilator.module.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.blankj.utilcode.util.ScreenUtils;

public class DJWebView extends WebView {

    private int screenWidth=0;
    private int screenHeight=0;

    public DJWebView(Context context) {
        super(context);
        init(context);
    }

    public DJWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setRotation(90);
        // The screen size is read once here, so a later change in screen size is not picked up by
        // onMeasure.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Shift back into place after the 90 degree rotation around the centre
        int va = Math.abs(getMeasuredWidth() - getMeasuredHeight())/2;
        // Rotating around the centre leaves a gap of half the size difference on each axis; a
        // 1080×1920 view gives va = 420, which moves it 420 left and 420 down.
        setTranslationX(-va);
        setTranslationY(va);

    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Specs are swapped because the view is rotated
        super.onMeasure(heightMeasureSpec,widthMeasureSpec);
        // This replaces whatever super.onMeasure set.
        setMeasuredDimension(screenWidth,screenHeight);
    }
}
