// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served from JitPack only, not
// Maven Central): the members the app calls. A vertical axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;
    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.labelPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }
}
