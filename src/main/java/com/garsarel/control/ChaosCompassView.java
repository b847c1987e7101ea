/*
 * Draws a compass bitmap rotated to a heading supplied through setVal, with a rounded label above
 * it giving the eight-point direction name and whole degrees. setVal moves an unwrapped target
 * angle by the shortest signed step. onDraw then advances a damped spring from the current angle
 * toward that target and keeps requesting frames until it snaps into place. onSizeChanged must run
 * before drawing is positioned correctly, because it scales the bitmap and computes the dial
 * centre and draw offsets.
 */
package com.garsarel.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dj.map.R;

/**
 * 罗盘视图
 * <p>
 * 以弹簧阻尼模型平滑地把罗盘转向目标角度，并在顶部显示方位文字和度数。
 */
public class ChaosCompassView extends View {

    // --- 弹簧物理参数 ---
    private static final float STIFFNESS = 240.0f;
    /**
     * A ratio of 1 gives critical damping: with K=240 and unit mass, C = 2·sqrt(240) ≈ 30.98, so
     * the dial settles without oscillating.
     */
    private static final float DAMPING_RATIO = 1.0f;

    // 计算理想的临界阻尼系数 C = 2 * sqrt(K * M) * ratio (M=1)
    private static final float DAMPING = (float) Math.sqrt(STIFFNESS) * 2.0f * DAMPING_RATIO;

    // 固定积分步长 1/240s
    private static final float FIXED_STEP = 1.0f / 240.0f;

    /**
     * Snap thresholds, in degrees per second and degrees; both must be met before motion stops.
     */
    private static final float STOP_VELOCITY = 2.0f;
    private static final float STOP_ANGLE = 0.05f;

    // 连续角度状态
    private float mRawTargetAngle = 0f;
    /**
     * Current and target angles are never wrapped, so the spring always takes the short way across
     * 0/360 instead of spinning back through 180.
     */
    private float mCurrentAngle = 0f;
    private float mVelocity = 0f;
    /**
     * Zero means no frame or value has been handled yet; onDraw and setVal both test it.
     */
    private long mLastTime = 0;

    private String mDirectionText = "北";

    private Bitmap mCompassBitmap;
    private Paint mBitmapPaint;

    private Paint mTextPaint;
    private Paint mTextBgPaint;
    private Rect mTextRect;
    private RectF mTextBgRect;

    private float mDensity;
    private float mTextToCompassMargin;

    private int mCenterX;
    private float mCompassCenterY;
    private float mBitmapDrawX;
    private float mBitmapDrawY;

    private StringBuilder mTextBuilder;

    public ChaosCompassView(Context context) {
        this(context, null);
    }

    public ChaosCompassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChaosCompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDensity = getResources().getDisplayMetrics().density;
        mTextToCompassMargin = 10f * mDensity;

        setLayerType(LAYER_TYPE_HARDWARE, null);

        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(20 * mDensity);
        mTextPaint.setFakeBoldText(true);

        mTextBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextBgPaint.setStyle(Paint.Style.FILL);
        mTextBgPaint.setColor(Color.parseColor("#AA000000"));

        mTextRect = new Rect();
        mTextBgRect = new RectF();
        mTextBuilder = new StringBuilder();

        mCompassBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_background);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long currentTime = System.currentTimeMillis();
        if (mLastTime == 0) mLastTime = currentTime;
        // Real elapsed time drives the spring, so the animation speed does not depend on frame
        // rate.
        float timeDeltaSec = (currentTime - mLastTime) / 1000.0f;
        mLastTime = currentTime;

        // 将本帧经过的时间拆成若干个不超过 FIXED_STEP 的子步进行积分
        if (timeDeltaSec > 0.1f) timeDeltaSec = 0.016f; // 间隔过长时按约一帧的时长处理

        // Example: a 0.016 s frame gives 0.016·240 = 3.84, rounded up to 4 substeps of 0.004 s
        // each. A gap over 0.1 s, such as after a pause, is treated as one 0.016 s frame so the
        // dial does not jump.
        int steps = Math.max(1, (int) Math.ceil(timeDeltaSec / FIXED_STEP));
        float hStep = timeDeltaSec / steps; // 本帧每个子步的步长

        for (int i = 0; i < steps; i++) {
            // 弹簧物理计算
            float forceValue = (mRawTargetAngle - mCurrentAngle) * STIFFNESS - (DAMPING * mVelocity);

            // 半隐式欧拉积分
            mVelocity += forceValue * hStep;
            // Semi-implicit Euler uses the already updated velocity, which stays stable for this
            // stiffness at a step of at most 1/240 s.
            mCurrentAngle += mVelocity * hStep;
        }

        // 停靠死区吸附判定
        float angleDiff = Math.abs(mRawTargetAngle - mCurrentAngle);
        // Once snapped, no further frame is posted, so the loop sleeps until setVal invalidates
        // again.
        if (Math.abs(mVelocity) < STOP_VELOCITY && angleDiff < STOP_ANGLE) {
            mCurrentAngle = mRawTargetAngle;
            mVelocity = 0f;
        } else {
            postInvalidateOnAnimation();
        }

        // 角度取模归一化
        float drawAngle = (mCurrentAngle % 360f + 360f) % 360f;

        // drawAngle lies in [0,360): for -30, -30 % 360 = -30, plus 360 = 330, and 330 % 360 =
        // 330.
        drawTopInfo(canvas, drawAngle);

        // 罗盘绘制区
        if (mCompassBitmap != null) {
            canvas.save();
            canvas.translate(mCenterX, mCompassCenterY);
            // Canvas.rotate turns clockwise for positive values, so the dial turns
            // counterclockwise by the heading.
            canvas.rotate(-drawAngle);
            // Offsets are minus half the bitmap size, so the bitmap's centre sits on the
            // translated origin.
            canvas.drawBitmap(mCompassBitmap, mBitmapDrawX, mBitmapDrawY, mBitmapPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is taken whatever the mode, so wrap_content fills the size the parent
        // offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterX = w / 2;

        if (mCompassBitmap != null) {
            // Example at density 2: 40 text plus 60 padding is 100, and the 20 margin and 60
            // reserve leave h − 180 for the dial.
            float textHeight = mTextPaint.getTextSize() + (15 * 2 * mDensity);
            float availableHeight = h - textHeight - mTextToCompassMargin - (30 * mDensity);
            float availableWidth = w * 0.88f;
            float targetSize = Math.min(availableWidth, availableHeight);

            // A rescale happens only when the size is off by more than 5 px, so small layout
            // changes do not rebuild the bitmap.
            if (targetSize >= 1 && Math.abs(mCompassBitmap.getWidth() - targetSize) > 5) {
                mCompassBitmap = Bitmap.createScaledBitmap(mCompassBitmap, (int) targetSize, (int) targetSize, true);
            }

            mCompassCenterY = textHeight + mTextToCompassMargin + (20 * mDensity) + (mCompassBitmap.getHeight() / 2f);
            mBitmapDrawX = -mCompassBitmap.getWidth() / 2f;
            mBitmapDrawY = -mCompassBitmap.getHeight() / 2f;
        }
    }

    public void setVal(float newVal) {
        // Example: target 350, new value 10 gives diff −340, which becomes +20, so the target is
        // 370. A diff of exactly 180 stays positive, and −180 is turned into +180.
        float currentVal = (mRawTargetAngle % 360.0f + 360.0f) % 360.0f;
        float diff = newVal - currentVal;
        if (diff > 180.0f) diff -= 360.0f;
        else if (diff <= -180.0f) diff += 360.0f;

        mRawTargetAngle += diff;

        // The first value places the dial directly, with no animation, and starts the frame clock.
        if (mLastTime == 0) {
            mCurrentAngle = mRawTargetAngle;
            mLastTime = System.currentTimeMillis();
        }
        invalidate();
    }

    private void updateDirectionText(float angle) {
        // Each direction covers a 45° sector centred on it, and a boundary angle belongs to the
        // lower sector.
        if (angle <= 22.5 || angle > 337.5) mDirectionText = "北";
        else if (angle > 22.5 && angle <= 67.5) mDirectionText = "东北";
        else if (angle > 67.5 && angle <= 112.5) mDirectionText = "东";
        else if (angle > 112.5 && angle <= 157.5) mDirectionText = "东南";
        else if (angle > 157.5 && angle <= 202.5) mDirectionText = "南";
        else if (angle > 202.5 && angle <= 247.5) mDirectionText = "西南";
        else if (angle > 247.5 && angle <= 292.5) mDirectionText = "西";
        else mDirectionText = "西北";
    }

    private void drawTopInfo(Canvas canvas, float displayAngle) {
        updateDirectionText(displayAngle);
        mTextBuilder.setLength(0);
        // The int cast truncates, so 359.7 shows as 359.
        mTextBuilder.append(mDirectionText).append(" ").append((int) displayAngle).append("°");
        String infoText = mTextBuilder.toString();

        float paddingX = 25f * mDensity;
        float paddingY = 12f * mDensity;
        float startTopMargin = 20f * mDensity;

        mTextPaint.getTextBounds(infoText, 0, infoText.length(), mTextRect);
        float textWidth = mTextRect.width();
        float textHeight = mTextRect.height();

        float rectLeft = mCenterX - (textWidth / 2f) - paddingX;
        float rectRight = mCenterX + (textWidth / 2f) + paddingX;
        float rectTop = startTopMargin;
        float rectBottom = rectTop + textHeight + (2 * paddingY);

        mTextBgRect.set(rectLeft, rectTop, rectRight, rectBottom);
        canvas.drawRoundRect(mTextBgRect, 12f * mDensity, 12f * mDensity, mTextBgPaint);
        float textStartX = mCenterX - (textWidth / 2f);
        // Bounds are measured from the baseline, so this equals rectTop + paddingY −
        // mTextRect.top, which puts the glyph tops exactly paddingY below the box top.
        float textStartY = rectTop + paddingY + textHeight - mTextRect.bottom;
        canvas.drawText(infoText, textStartX, textStartY, mTextPaint);
    }
}
