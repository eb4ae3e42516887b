// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting): label styling, formatter and grid lines of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private int mTextColor = Color.BLACK;
    private float mTextSize = 10f;
    private ValueFormatter mValueFormatter;
    private boolean mDrawGridLines = true;
    private boolean mCustomAxisMin;
    private float mAxisMinimum;

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * @param size in dp
     */
    public void setTextSize(float size) {
        // Unlike MPAndroidChart, the size is neither clamped to 6–24 nor converted to pixels, so
        // getTextSize gives dp.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : ValueFormatter.DEFAULT;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /**
     * Fixes the lower end of the axis instead of taking it from the data.
     */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }
}
