package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stands in for com.bm.library.PhotoView (a zoomable image view served by no registry): a plain
 * ImageView that fits its picture; enable() turns on the gestures, which this stand-in has not.
 */
public class PhotoView extends ImageView {
    private boolean enabled;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void enable() {
        enabled = true;
    }
}
