/*
 * Draws an indeterminate circular loading spinner: a round-capped arc that spins steadily while
 * its length grows and shrinks. Two endlessly repeating ObjectAnimators write the global rotation
 * angle and the sweep angle through Property objects, and each setter invalidates the view so draw
 * re-renders from the current values. Each repeat of the sweep animator flips between an expanding
 * and a contracting phase, and every second flip shifts the arc's start by 60 degrees. Animation
 * starts on attach or when shown and stops on detach or when hidden, and the running flag turns
 * repeated start or stop calls into no-ops.
 */
package com.dj.remotescanner.ui.widget.loading;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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

import com.dj.remotescanner.R;

public class ProgressView extends View {

    /**
     * Rectangle the arc is inscribed in, inset by half the stroke width so the stroke stays inside
     * the view; filled in by onSizeChanged.
     */
    private final RectF arcBounds = new RectF();
    private float strokeWidth;
    private float currentGlobalAngle;
    private float currentSweepAngle;
    /**
     * Degrees subtracted from the global angle so each new expanding pass begins where the
     * previous contracting pass left the arc; it takes 0, 60, …, 300, then wraps to 0.
     */
    private float startOffset;
    private Paint paint;
    private int strokeColor;
    private static final Interpolator linearInterpolator = new LinearInterpolator();
    private static final Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    private ObjectAnimator rotationAnimator;
    private ObjectAnimator sweepAnimator;

    private boolean running;
    /**
     * True while the arc's tail stays fixed and its head grows, false while the tail catches up to
     * a fixed head.
     */
    private boolean expanding = true;

    /**
     * Exposes the global angle's getter and setter so ObjectAnimator can read and drive it without
     * looking up methods by name.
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

    private boolean isRunning() {
        return running;
    }

    private void setupAnimators() {
        // First, the rotation of the arc
        rotationAnimator = ObjectAnimator.ofFloat(
                this, globalAngleProperty, 360f);
        rotationAnimator.setInterpolator(linearInterpolator);
        rotationAnimator.setDuration(1300);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Then the expanding-contracting arc
        sweepAnimator = ObjectAnimator.ofFloat(
                this, sweepAngleProperty, 300f);
        sweepAnimator.setInterpolator(accelerateDecelerateInterpolator);
        sweepAnimator.setDuration(900);
        sweepAnimator.setRepeatMode(ValueAnimator.RESTART);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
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
                // Each repeat ends one pass, so the phase must flip here for draw to switch
                // between growing and shrinking.
                ProgressView.this.advanceArcCycle();
            }
        });
    }

    private void startAnimation() {
        if (isRunning()) {
            return;
        }
        running = true;
        rotationAnimator.start();
        sweepAnimator.start();
        invalidate();
    }

    private void stopAnimation() {
        if (!isRunning()) {
            return;
        }
        running = false;
        rotationAnimator.cancel();
        sweepAnimator.cancel();
        invalidate();
    }

    /**
     * Trace from offset 0: the first repeat turns contracting and leaves the offset alone, the
     * second turns expanding and moves it to 60; after six expanding turns it is back at 0.
     */
    private void advanceArcCycle() {
        expanding = !expanding;
        // the offset advances once per full expand/contract cycle
        if (expanding) {
            startOffset = (startOffset + 60f) % 360f;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // With a as this rotated start, the expanding arc spans a to a+sweep+30, so it is never
        // shorter than 30 degrees.
        float startAngle = currentGlobalAngle - startOffset;
        float sweepAngle = currentSweepAngle;
        if (expanding) {
            paint.setColor(strokeColor);
            sweepAngle += 30f;
        } else {
            // Contracting spans a+sweep to a+330, so at sweep 300 both phases show the same
            // 330-degree arc; a contracting pass ends at a+300..a+330, which is where the next
            // expanding pass starts once the offset has grown by 60.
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

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default stroke is 3 dp in pixels, e.g. 6 px at density 2, used when the borderWidth
        // attribute is absent.
        float density = context.getResources().getDisplayMetrics().density;
        float defaultStrokeWidth = 3 * density;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircularProgress, defStyle, 0);
        strokeWidth = attributes.getDimension(R.styleable.CircularProgress_borderWidth, defaultStrokeWidth);
        // The TypedArray must be recycled once the dimension has been read.
        attributes.recycle();
        strokeColor = getResources().getColor(R.color.white);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        // Animators are only built here; attach or visibility callbacks start them.
        setupAnimators();
    }

    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        this.currentGlobalAngle = currentGlobalAngle;
        invalidate();
    }

    public void setCurrentSweepAngle(float currentSweepAngle) {
        this.currentSweepAngle = currentSweepAngle;
        invalidate();
    }

    public void setup(int colorId) {
        // The state is recorded first because stopAnimation clears it; the old animators are
        // cancelled before new ones replace them, and motion resumes only if it was running
        // before.
        boolean wasRunning = isRunning();
        stopAnimation();
        strokeColor = getResources().getColor(colorId);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        setupAnimators();
        if (wasRunning) {
            startAnimation();
        }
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
        // Example: width 100 and stroke 6 give left 3.5 and right 96.5.
        arcBounds.left = (strokeWidth / 2) + 0.5f;
        arcBounds.right = w - (strokeWidth / 2) - 0.5f;
        arcBounds.top = (strokeWidth / 2) + 0.5f;
        arcBounds.bottom = h - (strokeWidth / 2) - 0.5f;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // The visibility is that of changedView, which may be an ancestor; any value other than
        // VISIBLE stops the animators.
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

}
