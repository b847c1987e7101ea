/*
 * Finished strokes are baked into an off-screen white bitmap, while the stroke under the finger
 * lives in a path drawn over it on each frame. A lift draws the path into the bitmap and empties
 * the path. getCacheBitmap does the same for a stroke still pending and returns that same bitmap,
 * creating it first if the view was never sized.
 */
package com.brilator.views.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signing pad: the finger draws black strokes on white; getCacheBitmap gives what was drawn.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(6f);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects a zero size, so a zero-sized layout keeps the old bitmap and
        // canvas.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        newCanvas.drawColor(Color.WHITE);
        if (cacheBitmap != null) {
            // Strokes survive a resize: the old picture is copied at the top-left, cropped if the
            // view shrank, with white beyond it if the view grew.
            newCanvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        cacheBitmap = newBitmap;
        cacheCanvas = newCanvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                // Cancel and other actions are not consumed and do not redraw; a cancelled stroke
                // stays in path until the next lift or getCacheBitmap bakes it.
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * The signature drawn so far on a white ground, as large as the view (1x1 before it is laid
     * out).
     */
    public Bitmap getCacheBitmap() {
        if (cacheBitmap == null) {
            // Width and height are at least 1 here, so the bitmap and canvas exist after this
            // call.
            onSizeChanged(Math.max(getWidth(), 1), Math.max(getHeight(), 1), 0, 0);
        }
        // Bakes in a stroke that got no lift, so it is part of the returned picture.
        if (!path.isEmpty()) {
            cacheCanvas.drawPath(path, paint);
            path.reset();
        }
        return cacheBitmap;
    }
}
