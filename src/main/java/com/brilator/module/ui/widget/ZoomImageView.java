/*
 * Shows a drawable through one shared matrix that the user can pinch to zoom, double-tap to zoom,
 * and drag. On the first global layout that has a drawable, the image is shrunk to fit and
 * centered, and that scale becomes the lower zoom limit. Pinches stay between that limit and 3x. A
 * double tap animates to 1.5x or back to the limit. Every gesture edits imageMatrix, repositions
 * it with translateIntoBounds or clampTranslation, then applies it with setImageMatrix. Each touch
 * goes first to the double-tap detector, then to the scale detector, then to the drag logic in
 * onTouch.
 */
package com.brilator.module.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set by the initial fit and used as the lowest pinch scale and as the double-tap zoom-out
     * target; it stays 1.0 until onGlobalLayout finds a drawable.
     */
    private float baseScale = 1.0f;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Stays true while no drawable is present at layout, so the fit is tried again on the next
     * layout pass and then never repeated.
     */
    private boolean needsInitialFit = true;
    /**
     * Reused buffer for getScale, so reading the scale allocates nothing.
     */
    private final float[] matrixValues = new float[9];
    /**
     * The only matrix that gestures change; a change shows on screen only after setImageMatrix is
     * called with it.
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * Written on each drag move and read by clampTranslation; an axis set to false gets no edge
     * correction.
     */
    private boolean canScrollVertical = true;
    private boolean canScrollHorizontal = true;
    private int touchSlop;
    /**
     * Pointer centroid at the last drag baseline, in view coordinates.
     */
    private float lastFocusX, lastFocusY;
    /**
     * dragging turns true once movement passes the touch slop and is reset whenever the pointer
     * count changes; zooming is true while a ZoomAnimator runs.
     */
    private boolean dragging, zooming;
    /**
     * Reset to 0 on up and cancel, so the first event of the next gesture always counts as a
     * pointer-count change and resets the baseline.
     */
    private int lastPointerCount;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The matrix scale type makes the view draw with the matrix given to setImageMatrix; other
        // scale types would not use imageMatrix.
        super.setScaleType(ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // While an animation runs, further double taps are consumed and ignored, so two
                // animators never change the matrix at once.
                if (zooming) {
                    return true;
                }
                final float targetX = e.getX();
                final float targetY = e.getY();
                final float scale = getScale();
                // Double tap zooms in to 1.5x, or back to the base scale when already at 1.5x or more.
                if (scale < 1.5f) {
                    // The 16 ms delay is about one frame at 60 fps, and every later animation step
                    // uses the same delay.
                    postDelayed(new ZoomAnimator(1.5f, targetX, targetY), 16);
                } else {
                    postDelayed(new ZoomAnimator(baseScale, targetX, targetY), 16);
                }
                // Cleared only by the animator's final step.
                zooming = true;
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The view is its own touch listener, so onTouch sees every event before the view's own
        // handling does.
        this.setOnTouchListener(this);
    }

    /**
     * Scales the matrix by zoomStep around the tap point once per frame until it reaches or passes
     * targetScale, then corrects to the exact target. From 1.0 to 1.5: 1.07^6 ≈ 1.5007, so six
     * steps run, and the final delta 1.5/1.5007 ≈ 0.9995 lands on 1.5.
     */
    private class ZoomAnimator implements Runnable {
        private final float targetScale;
        private final float pivotX;
        private final float pivotY;
        private final float zoomStep;

        public ZoomAnimator(float targetScale, float pivotX, float pivotY) {
            this.targetScale = targetScale;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
            // The direction is fixed once, from the scale at construction; when the scale already
            // equals the target, one 0.93 step runs and the final delta of 1/0.93 undoes it.
            if (getScale() < targetScale) {
                zoomStep = 1.07f;
            } else {
                zoomStep = 0.93f;
            }
        }

        @Override
        public void run() {
            imageMatrix.postScale(zoomStep, zoomStep, pivotX, pivotY);
            translateIntoBounds();
            setImageMatrix(imageMatrix);
            final float currentScale = getScale();
            // Continues only while the target lies further along the direction of travel.
            if ((zoomStep > 1f && currentScale < targetScale) || (zoomStep < 1f && targetScale < currentScale)) {
                postDelayed(this, 16);
            } else {
                final float delta = targetScale / currentScale;
                imageMatrix.postScale(delta, delta, pivotX, pivotY);
                translateIntoBounds();
                setImageMatrix(imageMatrix);
                zooming = false;
            }
        }
    }

    /**
     * Maps the drawable's intrinsic bounds through imageMatrix to get its on-screen rectangle in
     * view coordinates; with no drawable the result is an empty rectangle at the origin.
     */
    private RectF getMatrixRectF() {
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            imageMatrix.mapRect(rectF);
        }
        return rectF;
    }

    // Centers the image on an axis where it is smaller than the view, otherwise closes gaps at the edges.
    private void translateIntoBounds() {
        RectF rectF = getMatrixRectF();
        float deltaX = 0, deltaY = 0;
        int width = getWidth();
        int height = getHeight();

        // When the image covers the axis, a gap at either edge is closed by moving that edge to
        // the view border.
        if (rectF.width() >= width) {
            if (rectF.left > 0) {
                deltaX = -rectF.left;
            }
            if (rectF.right < width) {
                deltaX = width - rectF.right;
            }
        }

        if (rectF.height() >= height) {
            if (rectF.top > 0) {
                deltaY = -rectF.top;
            }
            if (rectF.bottom < height) {
                deltaY = height - rectF.bottom;
            }
        }

        // Moves the image center to the view center: with view width 1000 and image left 100,
        // right 700, deltaX = 500 - 700 + 300 = 100, giving 200..800.
        if (rectF.width() < width) {
            deltaX = width * 0.5f - rectF.right + 0.5f * rectF.width();
        }

        if (rectF.height() < height) {
            deltaY = height * 0.5f - rectF.bottom + 0.5f * rectF.height();
        }
        imageMatrix.postTranslate(deltaX, deltaY);
    }

    // Closes gaps at the edges on the axes that may scroll.
    private void clampTranslation() {
        RectF rectF = getMatrixRectF();
        float deltaX = 0, deltaY = 0;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Unlike translateIntoBounds this never centers; when both edges show a gap on one axis,
        // the later bottom or right check wins.
        if (rectF.top > 0 && canScrollVertical) {
            deltaY = -rectF.top;
        }
        if (rectF.bottom < viewHeight && canScrollVertical) {
            deltaY = viewHeight - rectF.bottom;
        }
        if (rectF.left > 0 && canScrollHorizontal) {
            deltaX = -rectF.left;
        }
        if (rectF.right < viewWidth && canScrollHorizontal) {
            deltaX = viewWidth - rectF.right;
        }
        imageMatrix.postTranslate(deltaX, deltaY);
    }

    private boolean isBeyondTouchSlop(final float dx, final float dy) {
        // Euclidean distance: dx 6 and dy 8 give 10, which counts as a drag when the slop is 10 or
        // less.
        return (Math.sqrt(dx * dx + dy * dy) >= touchSlop);
    }

    /**
     * Every matrix change uses equal x and y scale factors plus translations, so the x scale entry
     * is the current zoom factor.
     */
    public final float getScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the listener is registered only
        // while the view is attached.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }


    @Override
    public void onGlobalLayout() {
        if (needsInitialFit) {
            final Drawable drawable = getDrawable();
            if (drawable == null) return;
            final int viewWidth = getWidth();
            final int viewHeight = getHeight();
            final int drawableWidth = drawable.getIntrinsicWidth();
            final int drawableHeight = drawable.getIntrinsicHeight();
            // Shrink the drawable to fit inside the view once, then center it.
            float scale = 1.0f;
            // Each case scales only an overflowing drawable, so a smaller one stays at 1.0. A
            // 2000x1000 drawable in a 1000x1000 view gets 0.5; a 2000x3000 drawable gets min(0.5,
            // 0.333) = 0.333.
            if (drawableWidth > viewWidth && drawableHeight <= viewHeight) {
                scale = 1.0f * viewWidth / drawableWidth;
            }
            if (drawableHeight > viewHeight && drawableWidth <= viewWidth) {
                scale = 1.0f * viewHeight / drawableHeight;
            }
            if (drawableWidth > viewWidth && drawableHeight > viewHeight) {
                scale = Math.min(1.0f * viewWidth / drawableWidth, 1.0f * viewHeight / drawableHeight);
            }
            baseScale = scale;
            // Centers the unscaled drawable first, then scales about the view center so it stays
            // centered. The halves use integer division, so an odd difference such as -999 becomes
            // -499.
            imageMatrix.postTranslate((viewWidth - drawableWidth) / 2, (viewHeight - drawableHeight) / 2);
            imageMatrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
            setImageMatrix(imageMatrix);
            needsInitialFit = false;
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float currentScale = getScale();
        float scaleFactor = detector.getScaleFactor();
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return true;
        }
        // Acts only when zooming in below 3x or zooming out above baseScale; other events leave
        // the matrix unchanged.
        if ((currentScale < 3.0f && scaleFactor > 1.0f) || (currentScale > baseScale && scaleFactor < 1.0f)) {
            // Clamps one step to the lower limit: at scale 1.2 with base 1.0, a factor of 0.8
            // would give 0.96, so the factor becomes 1/1.2 ≈ 0.833 and the scale lands at 1.0.
            if (scaleFactor * currentScale < baseScale) {
                scaleFactor = baseScale / currentScale;
            }
            // Limit the maximum zooming ratio to 3 times
            if (scaleFactor * currentScale > 3.0f) {
                // At scale 2.8, a factor of 1.2 would give 3.36, so it becomes 3/2.8 ≈ 1.071.
                scaleFactor = 3.0f / currentScale;
            }
            imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            translateIntoBounds();
            setImageMatrix(imageMatrix);
        }
        // Reporting the event as handled makes the detector measure the next factor from this
        // event, not from the gesture start.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the double-tap listener reports the event handled, neither scaling nor dragging
        // sees it.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        // The scale detector's result is ignored, so the drag code below also runs on pinch
        // events.
        scaleDetector.onTouchEvent(event);
        float x = 0, y = 0;
        // Multi point touch. The following method calculates the center position of all touch points.
        // It is suitable for two finger sliding and zooming with any finger
        final int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // Every MotionEvent has at least one pointer, so the division is never by zero.
        x /= pointerCount;
        y /= pointerCount;
        // Resets the baseline when a finger is added or lifted. With one finger at x=100 and a
        // second landing at 300, the centroid jumps to 200, and without the reset the image would
        // move 100 pixels.
        if (pointerCount != lastPointerCount) {
            dragging = false;
            lastFocusX = x;
            lastFocusY = y;
        }
        lastPointerCount = pointerCount;
        RectF rectF = getMatrixRectF();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Pointer down and up actions carry index bits and match no case; their pointer-count
        // change is already handled above.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent from taking over the gesture while the image is larger than the
                // view on either axis.
                if (rectF.width() > getWidth() || rectF.height() > viewHeight) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rectF.width() > getWidth() || rectF.height() > viewHeight) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                float dx = 0, dy = 0;
                dx = x - lastFocusX;
                dy = y - lastFocusY;
                if (!dragging) {
                    // Once set, dragging stays true until the pointer count changes.
                    dragging = isBeyondTouchSlop(dx, dy);
                }
                if (dragging) {
                    if (getDrawable() != null) {
                        // The flags are recomputed from the current image rectangle on each move,
                        // before clampTranslation reads them.
                        canScrollVertical = canScrollHorizontal = true;
                        //Forbid scrolling and move left and right when the image is smaller than the screen, that is, the horizontal axis
                        if (rectF.width() < viewWidth) {
                            dx = 0;
                            canScrollHorizontal = false;
                        }
                        //Forbid scrolling and moving up and down when the image is smaller than the screen, that is, the vertical axis
                        if (rectF.height() < viewHeight) {
                            dy = 0;
                            canScrollVertical = false;
                        }
                        imageMatrix.postTranslate(dx, dy);
                        clampTranslation();
                        setImageMatrix(imageMatrix);
                    }
                    // Kept at the touch-down point until the drag starts, so the slop is measured
                    // from there and not per move.
                    lastFocusX = x;
                    lastFocusY = y;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                lastPointerCount = 0;
                break;
        }
        // Consuming every event keeps the view's own touch handling from running.
        return true;
    }
}
