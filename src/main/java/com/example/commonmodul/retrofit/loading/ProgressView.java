/*
 * Indeterminate circular spinner that draws one rounded arc. Two endless animators drive it: one
 * turns the whole arc through 360 degrees in 1300 ms, the other moves a sweep value to 300 in 900
 * ms, and each sweep repeat flips between a growing and a shrinking phase. Animation starts when
 * the view is attached or becomes visible and stops when detached or hidden; setup swaps the
 * colour and rebuilds paint and animators.
 */
package com.example.commonmodul.retrofit.loading;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.example.documentmanagerlib.R;

public class ProgressView extends View {
    private static final Interpolator equinoxInterpolator = new LinearInterpolator();
    private static final Interpolator equinoxMinorInterpolator = new AccelerateDecelerateInterpolator();
    private float borderWidth;
    private int color;
    private final RectF arcBounds = new RectF();
    private Paint paint;
    private ObjectAnimator globalAngleAnimator;
    private ObjectAnimator sweepAnimator;
    private float currentGlobalAngleOffset;
    private float currentGlobalAngle;
    private boolean isRunning;
    /**
     * Phase flag read by draw; true while the arc grows, false while its start edge catches up and
     * it shrinks.
     */
    private boolean isExpanding = true;
    private float currentSweepAngle;

    public ProgressView(Context context) {
        this(context, null);
    }

    private boolean isRunningState() {
        return isRunning;
    }

    /**
     * Instance fields initialise before the constructor body runs, so these properties exist when
     * the constructor calls setupAnimators.
     */
    private Property<ProgressView, Float> globalAngleProperty = new Property<ProgressView, Float>(Float.class, "angle") {
        @Override
        public Float get(ProgressView object) {
            return object.getCurrentGlobalAngle();
        }

        @Override
        public void set(ProgressView object, Float value) {
            object.setCurrentGlobalAngle(value);
        }
    };

    private Property<ProgressView, Float> sweepProperty = new Property<ProgressView, Float>(Float.class, "arc") {
        @Override
        public Float get(ProgressView object) {
            return object.getCurrentSweepAngle();
        }

        @Override
        public void set(ProgressView object, Float value) {
            object.setCurrentSweepAngle(value);
        }
    };

    private void setupAnimators() {
        // With one target value, the start value is read from the property when the animator
        // starts, so the first run goes from the current angle, 0 on a new view, to 360.
        globalAngleAnimator = ObjectAnimator.ofFloat(this, globalAngleProperty, 360f);
        globalAngleAnimator.setInterpolator(equinoxInterpolator);
        globalAngleAnimator.setDuration(1300L);
        globalAngleAnimator.setRepeatMode(ObjectAnimator.RESTART);
        globalAngleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        sweepAnimator = ObjectAnimator.ofFloat(this, sweepProperty, 300f);
        sweepAnimator.setInterpolator(equinoxMinorInterpolator);
        sweepAnimator.setDuration(900L);
        sweepAnimator.setRepeatMode(ObjectAnimator.RESTART);
        sweepAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                advanceSweepCycle();
            }
        });
    }

    /**
     * The isRunning guard lets attach and visibility callbacks both call this without starting the
     * animators twice.
     */
    private void startAnimation() {
        if (isRunningState()) {
            return;
        }
        isRunning = true;
        globalAngleAnimator.start();
        sweepAnimator.start();
        invalidate();
    }

    private void stopAnimation() {
        if (!isRunningState()) {
            return;
        }
        isRunning = false;
        globalAngleAnimator.cancel();
        sweepAnimator.cancel();
        invalidate();
    }

    private void advanceSweepCycle() {
        isExpanding = !isExpanding;
        // shift the start angle each time the arc starts expanding again
        if (isExpanding) {
            // Offset steps 0, 60, 120 and on, wrapping to 0 after 300. The 60 matches the gap left
            // by a 300-degree sweep, so the new growing arc begins where the shrinking one ended.
            currentGlobalAngleOffset = (currentGlobalAngleOffset + 60f) % 360f;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Growing, the arc runs from the start for sweep+30 degrees; shrinking, it begins sweep
        // degrees later and covers what is left minus 30. E.g. global 100, offset 60, sweep 150
        // gives start 40 and 180 degrees when growing, start 190 and 180 degrees when shrinking;
        // at the phase change (sweep 300, then 0) both draw 330 degrees from the same start, so
        // the arc never jumps.
        float startAngle = currentGlobalAngle - currentGlobalAngleOffset;
        float sweepAngle = currentSweepAngle;
        if (isExpanding) {
            sweepAngle += 30;
            paint.setColor(color);
        } else {
            startAngle += sweepAngle;
            sweepAngle = 360f - sweepAngle - 30f;
        }
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    public float getCurrentGlobalAngle() {
        return currentGlobalAngle;
    }

    public float getCurrentSweepAngle() {
        return currentSweepAngle;
    }

    @Override
    protected void onAttachedToWindow() {
        startAnimation();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets by half the stroke plus half a pixel so the round stroke is not clipped; e.g. a 9
        // px border on a 120 px wide view gives left 5 and right 115.
        arcBounds.left = borderWidth / 2f + 0.5f;
        arcBounds.right = w - borderWidth / 2f - 0.5f;
        arcBounds.top = borderWidth / 2f + 0.5f;
        arcBounds.bottom = h - borderWidth / 2f - 0.5f;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        this.currentGlobalAngle = currentGlobalAngle;
        invalidate();
    }

    public void setCurrentSweepAngle(float currentSweepAngle) {
        this.currentSweepAngle = currentSweepAngle;
        invalidate();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setup(int colorResId) {
        boolean wasRunning = isRunningState();
        // Stopping first cancels the old animators before they are replaced, and wasRunning
        // restarts the new ones only if the spinner was already running.
        stopAnimation();
        color = getResources().getColor(colorResId);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(color);
        setupAnimators();
        if (wasRunning) {
            startAnimation();
        }
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgress, defStyleAttr, 0);
        // Border width comes from the CircularProgress attribute, else 3 dp converted to pixels
        // with the screen density.
        borderWidth = a.getDimension(R.styleable.CircularProgress_borderWidth, (density * 3));
        a.recycle();
        color = getResources().getColor(R.color.white);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(color);
        setupAnimators();
    }
}
