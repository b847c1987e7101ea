/*
 * Draws an endlessly spinning arc that alternately lengthens and shrinks, for use as a loading
 * indicator. Two infinite ObjectAnimators drive it through Property wrappers: one turns the global
 * angle toward 360 every 1300 ms, and the other drives the sweep value toward 300 every 900 ms.
 * Each setter invalidates, so draw repaints every frame. On each sweep repeat the growing flag
 * flips, and each flip back to growing moves the base angle forward. Animation starts when the
 * view is attached or made visible and stops when it is detached or hidden.
 */
package com.vellerio.remotescanner.ui.widget.loading;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.vellerio.remotescanner.R;

public class ProgressView extends View {

    private static final Interpolator linearInterpolator;
    private static final Interpolator accelerateDecelerateInterpolator;
    private final RectF arcBounds = new RectF();
    private ObjectAnimator sweepAnimator;
    private ObjectAnimator rotateAnimator;
    private boolean growing = true;
    private float currentGlobalAngle;
    private float currentSweepAngle;
    /**
     * Whether the animators are running.
     */
    private boolean running;

    /**
     * The starting degree of the arc.
     */
    private float baseAngle;

    /**
     * Paint instance for drawing the spinner.
     */
    private Paint paint;

    /**
     * The color of the progress spinner.
     */
    private int color;

    /**
     * The width in pixels of the spinner.
     */
    private float borderWidth;

    static {
        linearInterpolator = new LinearInterpolator();
        accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * Lets rotateAnimator read and write currentGlobalAngle through the view's getter and setter,
     * so each animated frame also triggers invalidate.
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

    /**
     * Same bridge for sweepAnimator over currentSweepAngle.
     */
    private Property<ProgressView, Float> sweepAngleProperty = new Property<ProgressView, Float>(Float.class, "arc") {

        @Override
        public Float get(ProgressView object) {
            return object.getCurrentSweepAngle();
        }

        @Override
        public void set(ProgressView object, Float value) {
            object.setCurrentSweepAngle(value);
        }

    };

    public ProgressView(Context context) {
        this(context, null);
    }

    /**
     * All initialisation happens here, and the other constructors delegate to it. The border width
     * falls back to 3dp, e.g. 6 px at density 2.
     */
    @SuppressLint("CustomViewStyleable")
    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgress, defStyleAttr, 0);
        borderWidth = a.getDimension(R.styleable.CircularProgress_borderWidth, 3f * density);
        a.recycle();


        // The colour is always white here, whatever the attributes say. Only setup replaces it.
        color = getResources().getColor(R.color.white);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(color);

        initAnimators();

    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Static hook called from the sweep listener on every repeat.
     */
    static void onSweepRepeat(final ProgressView progressView) {
        progressView.advanceSweepDirection();
    }

    private boolean isRunning() {
        return running;
    }

    /**
     * Each animator is given a single end value, so its start value is read through the property
     * getter when it starts. Rotation is linear for constant speed, while the sweep eases in and
     * out.
     */
    private void initAnimators() {
        rotateAnimator = ObjectAnimator.ofFloat(this, globalAngleProperty, 360f);
        rotateAnimator.setInterpolator(linearInterpolator);
        rotateAnimator.setDuration(1300L);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(Animation.INFINITE);

        sweepAnimator = ObjectAnimator.ofFloat(this, sweepAngleProperty, 300f);
        sweepAnimator.setInterpolator(accelerateDecelerateInterpolator);
        sweepAnimator.setDuration(900L);
        sweepAnimator.setRepeatMode(ValueAnimator.RESTART);
        sweepAnimator.setRepeatCount(Animation.INFINITE);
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

            // Repeat is the only callback that does anything: it is where the grow/shrink phase
            // flips.
            @Override
            public void onAnimationRepeat(Animator animation) {
                ProgressView.onSweepRepeat(ProgressView.this);
            }
        });
    }

    /**
     * The running flag makes a second start a no-op, since both attach and visibility changes call
     * this.
     */
    private void startAnimation() {

        if (isRunning())
            return;

        running = true;

        rotateAnimator.start();
        sweepAnimator.start();

        invalidate();

    }

    /**
     * Cancelling leaves the angles where they stopped, so draw still shows the last frame.
     */
    private void stopAnimation() {

        if (!isRunning())
            return;

        running = false;

        rotateAnimator.cancel();
        sweepAnimator.cancel();

        invalidate();

    }

    /**
     * Example: when growing goes from true to false, the base angle is unchanged. When it goes
     * from false back to true, baseAngle moves from 0 to 60. After six full grow-shrink cycles the
     * % 360 returns it to 0.
     */
    private void advanceSweepDirection() {
        growing = !growing; //flip the boolean
        if (growing) baseAngle = (baseAngle + 60) % 360; //advance the start angle when growing again
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // While growing, the length is the sweep value plus 30, so it runs from 30 to 330 and is
        // never empty. While shrinking, the start moves forward by the sweep value and the length
        // is 360 minus that minus 30. For example, sweep 100 gives start +100 and length 230, so
        // the tail chases the head. The paint colour is reset only in the growing branch.
        float startAngle = currentGlobalAngle - baseAngle;
        float sweepAngle = currentSweepAngle;
        if (growing) {
            sweepAngle += 30;
            paint.setColor(color);
        } else {
            startAngle += sweepAngle;
            sweepAngle = 360 - sweepAngle - 30;
        }

        // arcBounds stays empty until onSizeChanged fills it.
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
        // Each edge is inset by half the stroke plus half a pixel so the stroke is not clipped.
        // For example, width 100 with a 6 px border gives left 3.5 and right 96.5.
        arcBounds.left = borderWidth / 2f + .5f;
        arcBounds.right = w - borderWidth / 2f - .5f;
        arcBounds.top = borderWidth / 2f + .5f;
        arcBounds.bottom = h - borderWidth / 2f - .5f;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility other than VISIBLE, including INVISIBLE, stops the animators.
        if (visibility == VISIBLE)
            startAnimation();
        else
            stopAnimation();
    }

    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        this.currentGlobalAngle = currentGlobalAngle;
        invalidate();
    }

    public void setCurrentSweepAngle(float currentSweepAngle) {
        this.currentSweepAngle = currentSweepAngle;
        invalidate();
    }

    /**
     * Takes a colour resource id and rebuilds the paint with the existing border width. It then
     * recreates the animators. The old ones are stopped first so they are cancelled rather than
     * left running, and animation restarts only if it was running before.
     */
    public void setup(int color) {
        this.color = getResources().getColor(color);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(this.color);

        boolean wasRunning = isRunning();
        stopAnimation();
        initAnimators();
        if (wasRunning)
            startAnimation();
    }
}
