/*
 * Stand-in for com.hbzhou.open.flowcamera (the FlowCamera press-to-record camera view, which no
 * registry serves): no camera device runs here, so the view shows nothing and reports no capture.
 * It keeps the listeners and settings the app gives it; a tap on it acts as the left (back) button.
 * Only the members the app calls.
 */
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;

public class CustomCameraView extends FrameLayout {

    private LifecycleOwner lifecycleOwner;
    private int recordVideoMaxTime;
    private FlowCameraListener flowCameraListener;
    private ClickListener leftClickListener;

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
    }

    public void setBindToLifecycle(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /** Longest video in seconds. */
    public void setRecordVideoMaxTime(int seconds) {
        this.recordVideoMaxTime = seconds;
    }

    public void setFlowCameraListener(FlowCameraListener listener) {
        this.flowCameraListener = listener;
    }

    /** The left button of the capture bar. */
    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }
}
