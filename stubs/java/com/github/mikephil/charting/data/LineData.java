// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served from JitPack only, not
// Maven Central): the members the app calls. The data sets of a line chart and how their values are labelled.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();
    private float valueTextSize = 9f;
    private int valueTextColor;
    private ValueFormatter valueFormatter;
    private boolean drawValues = true;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets.addAll(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    /**
     * In the library these value setters also apply to every data set; this stub only stores them
     * here.
     */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * Out of range this throws; the library returns null.
     */
    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void addDataSet(ILineDataSet dataSet) {
        dataSets.add(dataSet);
        notifyDataChanged();
    }

    public boolean removeDataSet(int index) {
        if (index < 0 || index >= dataSets.size()) return false;
        dataSets.remove(index);
        notifyDataChanged();
        return true;
    }

    /** Recomputes the range the data sets span. */
    public void notifyDataChanged() {
        // When no non-empty set is left, the old bounds stay here; the library resets them.
        boolean first = true;
        for (ILineDataSet set : dataSets) {
            if (!(set instanceof LineDataSet) || set.getEntryCount() == 0) continue;
            LineDataSet s = (LineDataSet) set;
            xMin = first ? s.getXMin() : Math.min(xMin, s.getXMin());
            xMax = first ? s.getXMax() : Math.max(xMax, s.getXMax());
            yMin = first ? s.getYMin() : Math.min(yMin, s.getYMin());
            yMax = first ? s.getYMax() : Math.max(yMax, s.getYMax());
            first = false;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
