/*
 * Keeps finished and undone strokes in two stacks and paints every kept stroke with the Paint it
 * was given when the finger went down, so later pen changes leave old strokes as they were. A
 * touch-down starts a stroke and empties the redo stack. Moves extend the stroke with smoothed
 * curves. A lift or cancel ends it and calls changed(), which redraws and tells the callback to
 * refresh undo and redo. Eraser strokes use a CLEAR transfer mode, which is why the view draws in
 * a software layer and why getBitmap lays the strokes over white afterwards.
 */
package com.brilator.views.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A sketch board: the finger draws strokes with the pen's colour, alpha and width, or erases them.
 * Strokes can be undone and redone; getBitmap gives the board with its background.
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW,
        ERASER
    }

    public interface PaletteCallback {
        void updateUndoRedo();
    }

    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /**
     * Drawn in order, oldest first; undo moves the last entry onto removed.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Redo stack: redo moves its last entry back to strokes, and any new stroke empties it.
     */
    private final List<Stroke> removed = new ArrayList<>();
    private Mode mode = Mode.DRAW;
    private int penColor = Color.BLACK;
    private int penAlpha = 255;
    private int penRawSize = 3;
    private Path currentPath;
    private float lastX;
    private float lastY;
    private PaletteCallback callback;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer gives the view its own bitmap, so CLEAR strokes erase only the view's
        // own pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setCallback(PaletteCallback callback) {
        this.callback = callback;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPenColor(int color) {
        this.penColor = color;
    }

    public void setPenAlpha(int alpha) {
        this.penAlpha = alpha;
    }

    public void setPenRawSize(int size) {
        this.penRawSize = size;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !removed.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            removed.add(strokes.remove(strokes.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            strokes.add(removed.remove(removed.size() - 1));
            changed();
        }
    }

    public void clear() {
        strokes.clear();
        removed.clear();
        changed();
    }

    /** The board as drawn, background included. */
    public Bitmap getBitmap() {
        // createBitmap rejects a zero size, so a view that was never laid out still yields a 1x1
        // white bitmap.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Strokes go onto a transparent layer first and are then laid over the white; drawn
        // straight onto the white bitmap, eraser strokes would clear it to transparent instead of
        // leaving white.
        Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(layer));
        canvas.drawBitmap(layer, 0, 0, null);
        layer.recycle();
        return bitmap;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (mode == Mode.ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The eraser is four times the pen width, e.g. raw size 3 gives a 12 px eraser.
            paint.setStrokeWidth(penRawSize * 4f);
        } else {
            paint.setColor(penColor);
            paint.setAlpha(penAlpha);
            paint.setStrokeWidth(penRawSize);
        }
        return paint;
    }

    private void changed() {
        invalidate();
        if (callback != null) {
            callback.updateUndoRedo();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // The stroke joins the list at touch-down, so it is drawn while it grows; its
                // Paint is fixed now from the current mode and pen settings.
                strokes.add(new Stroke(currentPath, newPaint()));
                // A new stroke ends any chance to redo; the callback hears of it only when the
                // stroke ends.
                removed.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // Smoothing: the previous touch point is the control point and the curve ends
                    // halfway to the new one, e.g. last (0,0) and now (10,20) give a curve to
                    // (5,10).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    // Moves only reach halfway, so this last segment makes the stroke end exactly
                    // at the lift point.
                    currentPath.lineTo(x, y);
                    currentPath = null;
                    changed();
                }
                break;
            default:
                break;
        }
        // Stored after every event, the down included, as the next move's control point.
        lastX = x;
        lastY = y;
        return true;
    }
}
