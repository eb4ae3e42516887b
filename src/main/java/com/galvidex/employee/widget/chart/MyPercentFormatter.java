package com.galvidex.employee.widget.chart;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Value text of the statistics pie slices. The charts draw neither entry labels nor a legend, so
 * the slice's own label (fee type and amount, on two lines) is shown here above its share, which
 * is written as a percentage when the chart is in percent mode.
 */
public class MyPercentFormatter extends ValueFormatter {

    /**
     * One decimal with thousands separators, e.g. 12345.67 becomes "12,345.7" in an English-style
     * locale.
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
    private final PieChart pieChart;

    public MyPercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // In percent mode the value is the slice's share of 100; otherwise it is the raw amount,
        // shown without "%".
        String share = pieChart.isUsePercentValuesEnabled() ? getFormattedValue(value) : mFormat.format(value);
        return pieEntry.getLabel() + "\n" + share;
    }
}
