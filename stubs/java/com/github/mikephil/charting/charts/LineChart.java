// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, served from JitPack
// only, not Maven Central): keeps the axes, legend, description and data the app sets and draws
// each visible data set as a plain polyline, or the no-data text; no animation, touch or zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    /** Recomputes the axis ranges from the data. */
    public void notifyDataSetChanged() {
        if (data == null) return;
        data.notifyDataChanged();
        xAxis.calculate(data.getXMin(), data.getXMax());
        axisLeft.calculate(data.getYMin(), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());
    }

    /**
     * Both durations are ignored; this only schedules a redraw, where the real chart animates over
     * the given milliseconds.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    /**
     * These gesture flags are stored but never read, so the stub chart answers no touch whatever
     * they are set to.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(28f);
            canvas.drawText(noDataText, 10f, getHeight() / 2f, paint);
            return;
        }
        // Spans are floored at 1e-6 so flat or single-point data does not divide by zero; if every
        // y is 5, ySpan is 1e-6 and each point maps to the bottom edge.
        float xSpan = Math.max(data.getXMax() - data.getXMin(), 1e-6f);
        float ySpan = Math.max(data.getYMax() - data.getYMin(), 1e-6f);
        paint.setStrokeWidth(3f);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isVisible()) continue;
            paint.setColor(set.getColor());
            float px = 0;
            float py = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = (e.getX() - data.getXMin()) / xSpan * getWidth();
                float y = getHeight() - (e.getY() - data.getYMin()) / ySpan * getHeight();
                if (i > 0) canvas.drawLine(px, py, x, y, paint);
                else canvas.drawCircle(x, y, 4f, paint);
                px = x;
                py = y;
            }
        }
    }
}
