package com.galvidex.employee.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Pie chart of the statistics screen, inflated from its layout; the slice texts come from
 * MyPercentFormatter.
 */
public class MyPieChart extends PieChart {

    public MyPieChart(Context context) {
        super(context);
    }

    /**
     * The (Context, AttributeSet) constructor is the one used when the chart is inflated from its
     * layout.
     */
    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
