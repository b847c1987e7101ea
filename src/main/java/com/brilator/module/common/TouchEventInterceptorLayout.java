/*
 * Forwards each touch event to its children as usual, then asks its ancestors to stop
 * intercepting, so the enclosed views keep the gesture.
 */
package com.brilator.module.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchEventInterceptorLayout extends FrameLayout {

    public TouchEventInterceptorLayout(Context context) {
        super(context);
    }

    public TouchEventInterceptorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEventInterceptorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        // 防止事件冲突 在dispatchTouchEvent中强制让父控件不拦截事件触摸
        this.requestDisallowInterceptTouchEvent(true);
        return result;
    }

}
