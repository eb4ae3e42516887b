// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting): draws the data set's entries as pie slices with their values and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * PieChart always starts its slices at the top and draws them clockwise. The library lets callers
 * set a rotation angle and turn the chart by touch. It also draws centre text and a translucent
 * ring around the hole. This stub has none of these.
 */
public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A white hole of half the radius in the middle.
     */
    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /**
     * Whether slice values are shown as percentages of the total.
     */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    /**
     * Whether each entry's label is drawn on its slice.
     */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /**
     * @param size in dp
     */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    @Override
    protected boolean hasEntries() {
        if (!super.hasEntries()) {
            return false;
        }
        return total(mData.getDataSet()) > 0;
    }

    private static float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        boolean outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        // Outside values need room around the pie for their leader lines and text.
        float margin = outside ? dp(set.getValueTextSize()) * 2.5f : dp(8);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.max(0, Math.min(width, height) / 2 - margin);
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        int count = set.getEntryCount();
        float gap = count > 1 && radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0;
        float[] middles = new float[count];
        // Slices begin at 12 o'clock. The library's default rotation of 270 degrees gives the same
        // start, but here the angle cannot be changed.
        float angle = -90;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            middles[i] = angle + sweep / 2;
            if (sweep > gap) {
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(mCircle, angle + gap / 2, sweep - gap, true, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius / 2, mPaint);
        }

        float innerRadius = mDrawHole ? radius / 2 : 0;
        float labelRadius = innerRadius + (radius - innerRadius) * 0.6f;
        for (int i = 0; i < count; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            double rad = Math.toRadians(middles[i]);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            if (mDrawEntryLabels && entry.getLabel() != null) {
                mPaint.setColor(mEntryLabelColor);
                mPaint.setTextSize(dp(mEntryLabelTextSize));
                mPaint.setTextAlign(Paint.Align.CENTER);
                drawLines(canvas, entry.getLabel(), cx + cos * labelRadius, cy + sin * labelRadius);
            }
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            float value = Math.abs(entry.getValue());
            String text = set.getValueFormatter().getPieLabel(mUsePercentValues ? value / total * 100f : value, entry);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            if (outside) {
                // A leader line out of the slice, then a short horizontal run to the text.
                float x1 = cx + cos * radius;
                float y1 = cy + sin * radius;
                // The two leader-line segments have fixed lengths here. In the library, these
                // lengths come from the data set's value-line settings.
                float x2 = cx + cos * (radius + margin * 0.4f);
                float y2 = cy + sin * (radius + margin * 0.4f);
                float x3 = x2 + (cos >= 0 ? dp(8) : -dp(8));
                mPaint.setColor(set.getColor(i));
                mPaint.setStrokeWidth(dp(1));
                canvas.drawLine(x1, y1, x2, y2, mPaint);
                canvas.drawLine(x2, y2, x3, y2, mPaint);
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                drawLines(canvas, text, x3 + (cos >= 0 ? dp(2) : -dp(2)), y2);
            } else {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Below the entry label when that is drawn too.
                float below = mDrawEntryLabels && entry.getLabel() != null
                        ? dp(mEntryLabelTextSize) * (entry.getLabel().split("\n").length + 1) / 2 + mPaint.getFontSpacing() / 2 : 0;
                drawLines(canvas, text, cx + cos * labelRadius, cy + sin * labelRadius + below);
            }
        }
    }

    /**
     * Draws text that may hold line breaks, its block vertically centred on y.
     */
    private void drawLines(Canvas canvas, String text, float x, float y) {
        String[] lines = text.split("\n");
        float spacing = mPaint.getFontSpacing();
        float top = y - spacing * lines.length / 2 - mPaint.ascent();
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, top + i * spacing, mPaint);
        }
    }
}
