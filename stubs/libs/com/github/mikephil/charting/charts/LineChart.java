// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting): draws each data set as a line over labelled x and y axes; touching selects the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {

    private static final int Y_LABEL_COUNT = 5;
    private static final int MAX_X_LABELS = 6;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * This stub never draws the right axis or uses it for the range, unlike MPAndroidChart's
     * LineChart, which also draws a right axis by default.
     */
    private final YAxis mAxisRight = new YAxis();
    private boolean mDragEnabled = true;
    // This stand-in does not zoom, so the scale switches have nothing to turn on.
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawGridBackground;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /**
     * A light grey fill behind the drawing area.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * A round step near range / count: 1, 2 or 5 times a power of ten.
     */
    private static float niceStep(float range, int count) {
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
        return (float) (nice * magnitude);
    }

    /**
     * Works out the value ranges and the drawing area left over by the axis labels.
     */
    private float computeLayout() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1;
        }
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        float yMax = Math.max(mData.getYMax(), yMin + 1);
        float step = niceStep(yMax - yMin, Y_LABEL_COUNT);
        // Here the y range is widened out to whole steps: data from 3 to 47 gives a range of 44, a
        // raw step of 8.8 rounded to 10, and an axis from 0 to 50. MPAndroidChart instead adds 10
        // percent of the range above and below.
        mYMin = mAxisLeft.isAxisMinCustom() ? yMin : (float) Math.floor(yMin / step) * step;
        mYMax = (float) Math.ceil(yMax / step) * step;

        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float labelWidth = 0;
        if (mAxisLeft.isEnabled()) {
            for (float y = mYMin; y <= mYMax + step / 2; y += step) {
                labelWidth = Math.max(labelWidth, mPaint.measureText(mAxisLeft.getValueFormatter().getFormattedValue(y)));
            }
        }
        // Room for the labels: the x labels below and half of the end ones beside, half a y
        // label above.
        float yTextSize = dp(mAxisLeft.getTextSize());
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = 0;
        float firstHalf = 0;
        float lastHalf = 0;
        if (mXAxis.isEnabled()) {
            xLabelHeight = mPaint.getFontSpacing() + dp(4);
            firstHalf = mPaint.measureText(mXAxis.getValueFormatter().getFormattedValue((float) Math.ceil(mXMin))) / 2;
            lastHalf = mPaint.measureText(mXAxis.getValueFormatter().getFormattedValue((float) Math.floor(mXMax))) / 2;
        }
        float pad = dp(8);
        float left = Math.max(labelWidth > 0 ? labelWidth + dp(4) : 0, firstHalf);
        mContent.set(getPaddingLeft() + pad + left, getPaddingTop() + pad + yTextSize / 2,
                getWidth() - getPaddingRight() - pad - lastHalf, getHeight() - getPaddingBottom() - pad - xLabelHeight);
        return step;
    }

    private float toPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float toPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float step = computeLayout();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, step);
        drawXAxis(canvas);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i));
        }
        drawHighlight(canvas);
    }

    private void drawYAxis(Canvas canvas, float step) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (float y = mYMin; y <= mYMax + step / 2; y += step) {
            float py = toPixelY(y);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            mPaint.setColor(mAxisLeft.getTextColor());
            canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(y), mContent.left - dp(4),
                    py + mPaint.getTextSize() / 3, mPaint);
        }
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Labels at whole x values, thinned out so that they do not overlap.
        int first = (int) Math.ceil(mXMin);
        int last = (int) Math.floor(mXMax);
        int stride = Math.max(1, (int) Math.ceil((last - first + 1) / (float) MAX_X_LABELS));
        for (int x = first; x <= last; x += stride) {
            float px = toPixelX(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            mPaint.setColor(mXAxis.getTextColor());
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x), px,
                    mContent.bottom + dp(4) + mPaint.getTextSize(), mPaint);
        }
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
            } else {
                path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);
        mPaint.setStrokeWidth(0);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(set.getValueTextSize()));
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getColor(i));
                // The circle radii are fixed at 4 and 2 dp here, where MPAndroidChart takes them
                // from the data set's circle and hole radius.
                canvas.drawCircle(px, py, dp(4), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, dp(2), mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), px, py - dp(6), mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        float px = toPixelX(mHighlight.getX());
        float py = toPixelY(mHighlight.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.rgb(255, 187, 115));
        // Only a vertical line marks the selection here; MPAndroidChart's line data sets also draw
        // a horizontal indicator by default.
        canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
        if (mMarker != null) {
            ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            Entry selected = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() == mHighlight.getX() && e.getY() == mHighlight.getY()) {
                    selected = e;
                }
            }
            if (selected != null) {
                mMarker.refreshContent(selected, mHighlight);
                mMarker.draw(canvas, px, py);
            }
        }
    }

    /**
     * Selects the entry nearest to the touched x position, over all data sets. With toggle set,
     * touching the entry that is already selected clears the selection instead.
     */
    private void highlightNearest(float touchX, boolean toggle) {
        computeLayout();
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(toPixelX(e.getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null) {
            return;
        }
        if (toggle && mHighlight != null && mHighlight.getDataSetIndex() == nearestSet
                && mHighlight.getX() == nearest.getX() && mHighlight.getY() == nearest.getY()) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(nearest, mHighlight);
            }
        }
        invalidate();
    }

    /**
     * A tap selects the nearest entry (or clears the selection when it is already selected); with
     * drag enabled, a sideways drag moves the selection along with the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - mDownX);
                if (mDragEnabled && !mDragging && dx > dp(8) && dx > Math.abs(event.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    highlightNearest(event.getX(), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    highlightNearest(event.getX(), true);
                }
                mDragging = false;
                return true;
            default:
                mDragging = false;
                return true;
        }
    }
}
