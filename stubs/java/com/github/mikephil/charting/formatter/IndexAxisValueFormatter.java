// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served from JitPack only, not
// Maven Central): the members the app calls. Axis labels taken from a list by the value's index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values = new ArrayList<>();

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) this.values.addAll(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.size() && index == (int) value ? values.get(index) : "";
    }
}
