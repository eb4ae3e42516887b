// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting): a vertical axis of a line chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /**
     * Where the labels go relative to the drawing area.
     */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    /**
     * OUTSIDE_CHART is the only position, where the chart draws the labels anyway.
     */
    public void setPosition(YAxisLabelPosition position) {
    }

    /**
     * This stand-in has no way to add limit lines, so there are never any to remove.
     */
    public void removeAllLimitLines() {
    }
}
