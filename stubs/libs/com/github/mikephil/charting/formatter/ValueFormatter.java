// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting): turns axis and data values into the text drawn for them.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

import java.util.Locale;

public abstract class ValueFormatter {

    /** Used where no formatter was set. */
    public static final ValueFormatter DEFAULT = new ValueFormatter() {
    };

    /**
     * Whole numbers without decimals, others with one.
     */
    public String getFormattedValue(float value) {
        // MPAndroidChart's base gives String.valueOf(value), e.g. "3.0".
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /**
     * Text of a pie slice's value; the value is a percentage when the chart uses percent values.
     */
    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
