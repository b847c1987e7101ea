/*
 * Starts in FIT_CENTER and switches to MATRIX mode only while zoomed above 1x. The scale detector
 * multiplies a matrix about the pinch focus, and one-finger moves translate it. Back at 1x the
 * view returns to FIT_CENTER, which drops any pan.
 */
package com.brilator.views.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fits the view and can be pinched to zoom (1x to 4x) and dragged while zoomed.
 * Taps still reach the click listener.
 */
public class TounChImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public TounChImageView(Context context) {
        this(context, null);
    }

    public TounChImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 1..4, e.g. a scale of 2 and a factor of 1.5 give 3, and at 4 a
                // further spread keeps 4.
                float next = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                if (scale == 1f && next > 1f) {
                    // The first zoom copies the fitted matrix, so MATRIX mode starts from the
                    // picture as it was shown.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Scaled by the ratio rather than the total, since the matrix already holds the
                // old scale: going from 2 to 3 applies 1.5.
                matrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                if (scale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        Drawable drawable = getDrawable();
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one pointer lifts, the remaining pointer's position becomes the drag origin, so
            // the image doesn't jump.
            int keep = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(keep);
            lastY = event.getY(keep);
        }
        if (scale > 1f && drawable != null && event.getPointerCount() == 1) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(matrix);
            }
            lastX = event.getX();
            lastY = event.getY();
            // While zoomed the view keeps the gesture, so a pager does not turn the page.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Consumed while zoomed even if the base view declines, so later move events keep coming
        // here.
        return super.onTouchEvent(event) || scale > 1f;
    }
}
