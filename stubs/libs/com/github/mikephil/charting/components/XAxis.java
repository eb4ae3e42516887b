// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting): the horizontal axis of a line chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Where the labels go.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * BOTTOM is the only position, where the chart draws the labels anyway.
     */
    public void setPosition(XAxisPosition position) {
    }
}
