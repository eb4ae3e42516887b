// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting): the one data set of a PieChart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(single(dataSet));
    }

    private static List<PieDataSet> single(PieDataSet dataSet) {
        List<PieDataSet> sets = new ArrayList<>();
        sets.add(dataSet);
        return sets;
    }

    /**
     * The slices, or null after clearValues.
     */
    public PieDataSet getDataSet() {
        // Null when empty; MPAndroidChart's throws instead.
        return getDataSetCount() > 0 ? getDataSetByIndex(0) : null;
    }
}
