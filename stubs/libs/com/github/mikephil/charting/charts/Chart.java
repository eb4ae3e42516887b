// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting): the View every chart draws its data on, with the parts they share.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    /**
     * MPAndroidChart's default no-data text is "No chart data available." rather than this one.
     */
    private String mNoDataText = "No data";
    private final Paint mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The legend and the description are only held by this stub and never drawn, whereas
     * MPAndroidChart draws both by default.
     */
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    protected boolean mTouchEnabled = true;
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    /** The selected entry, or null. */
    protected Highlight mHighlight;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mNoDataPaint.setColor(Color.rgb(247, 189, 51));
        mNoDataPaint.setTextAlign(Paint.Align.CENTER);
        mNoDataPaint.setTextSize(dp(12));
    }

    protected float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /**
     * Takes in changed entries: recomputes the data's ranges and drops the selection.
     */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        mHighlight = null;
    }

    /**
     * Empties the data object the chart holds, keeping the object itself.
     */
    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        mHighlight = null;
        invalidate();
    }

    /**
     * Drops the data, so the no-data text shows.
     */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataPaint.setColor(color);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    protected boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This stub also shows the no-data text when the data holds no entries; MPAndroidChart
        // shows it only when no data object is set.
        if (!hasEntries()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mNoDataPaint);
            return;
        }
        drawData(canvas);
    }

    /**
     * Draws the chart; called only when there are entries.
     */
    protected abstract void drawData(Canvas canvas);
}
