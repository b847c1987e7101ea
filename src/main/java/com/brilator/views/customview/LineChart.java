/*
 * Draws a line through the data entries' values, scaled to the view, with the axis entries' labels
 * beneath it. The two lists are independent: each is spread evenly over the full width by its own
 * index, so points and labels line up only when both lists have the same length. Entries with a
 * null value get no point, and the line joins their neighbours across the gap. The setters copy
 * the entries into owned lists and redraw.
 */
package com.brilator.views.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Height chart of a replayed track: one value per point drawn as a line, with the X axis labels
 * (only the first and last carry a time) along the bottom.
 */
public class LineChart extends View {

    /**
     * An axis label (value null) or a data point with its label.
     */
    public static class ChartEntry {
        private final Float value;
        private final String label;

        public ChartEntry(String label) {
            this(null, label);
        }

        public ChartEntry(Float value, String label) {
            this.value = value;
            this.label = label;
        }

        public Float getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * getData returns this live list, so changes a caller makes to it show at the next redraw.
     */
    private final List<ChartEntry> axisEntries = new ArrayList<>();
    private final List<ChartEntry> dataEntries = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#1565C0"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24f);
    }

    public void setXAxisBasisData(List<ChartEntry> entries) {
        axisEntries.clear();
        if (entries != null) axisEntries.addAll(entries);
        invalidate();
    }

    public void setData(List<ChartEntry> entries) {
        dataEntries.clear();
        if (entries != null) dataEntries.addAll(entries);
        invalidate();
    }

    public List<ChartEntry> getData() {
        return dataEntries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A strip as tall as the text size plus 8 px is kept at the bottom for labels, and the
        // plot uses the rest of the height.
        float labelHeight = textPaint.getTextSize() + 8f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - labelHeight;
        if (width <= 0 || height <= 0) return;

        float min = Float.MAX_VALUE;
        // -Float.MAX_VALUE is the most negative float. Float.MIN_VALUE would be the smallest
        // positive float instead.
        float max = -Float.MAX_VALUE;
        for (ChartEntry entry : dataEntries) {
            if (entry.value == null) continue;
            min = Math.min(min, entry.value);
            max = Math.max(max, entry.value);
        }
        // min <= max holds only after at least one non-null value was seen. With none, no line is
        // drawn.
        if (min <= max) {
            // Flat data uses a range of 1 to avoid dividing by zero, so every point sits on the
            // bottom edge. For example, values 100, 150 and 200 over a height of 300 land 300, 150
            // and 0 px below the top padding.
            float range = max - min == 0f ? 1f : max - min;
            // For example, a width of 600 with 4 entries puts points 200 px apart. A single entry
            // gives a step of 0 and only a moveTo, so nothing visible is drawn.
            float step = dataEntries.size() > 1 ? width / (dataEntries.size() - 1) : 0f;
            path.reset();
            boolean first = true;
            for (int i = 0; i < dataEntries.size(); i++) {
                Float value = dataEntries.get(i).value;
                if (value == null) continue;
                // The x position uses index i, not a count of non-null values, so a gap keeps its
                // place along the axis.
                float x = getPaddingLeft() + step * i;
                float y = getPaddingTop() + height - (value - min) / range * height;
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, linePaint);
        }

        // Labels sit on a baseline 4 px above the bottom padding, inside the reserved strip.
        float baseline = getHeight() - getPaddingBottom() - 4f;
        float axisStep = axisEntries.size() > 1 ? width / (axisEntries.size() - 1) : 0f;
        for (int i = 0; i < axisEntries.size(); i++) {
            String label = axisEntries.get(i).label;
            if (label == null || label.isEmpty()) continue;
            float textWidth = textPaint.measureText(label);
            float x = getPaddingLeft() + axisStep * i - textWidth / 2f;
            // Clamping keeps the first and last labels inside the padding. For example, a 60 px
            // label centred at paddingLeft would start 30 px to its left, so it is moved to start
            // at paddingLeft.
            x = Math.max(getPaddingLeft(), Math.min(x, getWidth() - getPaddingRight() - textWidth));
            canvas.drawText(label, x, baseline, textPaint);
        }
    }
}
