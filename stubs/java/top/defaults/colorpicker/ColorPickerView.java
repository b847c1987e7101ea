// Stand-in for top.defaults:colorpicker's ColorPickerView (the library is not served on Maven
// Central): a hue strip; touching it picks the hue at that place, and each observer is told of it.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint();
    private int initialColor = Color.BLACK;
    private int color = Color.BLACK;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public void setInitialColor(int color) {
        this.initialColor = color;
        setColor(color, false);
    }

    public void reset() {
        setColor(initialColor, false);
    }

    public int getColor() {
        return color;
    }

    private void setColor(int color, boolean fromUser) {
        this.color = color;
        for (ColorObserver observer : observers) {
            observer.onColor(color, fromUser, true);
        }
        invalidate();
    }

    private int hueAt(float x) {
        float hue = Math.max(0f, Math.min(359.9f, x / Math.max(1, getWidth()) * 360f));
        // Saturation and value are fixed at 1, so only bright, fully saturated colours can be
        // picked.
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int x = 0; x < getWidth(); x++) {
            paint.setColor(hueAt(x));
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            setColor(hueAt(event.getX()), true);
        }
        return true;
    }
}
