package com.galvidex.employee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring gauge for a percentage (the car utilisation on the statistics screen): a grey ring, an arc
 * over the given share of it and the percentage in the middle.
 */
public class SportProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int progress;

    public SportProgressView(Context context) {
        this(context, null);
    }

    public SportProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths and text size are in dp, scaled by the density: 8dp at density 3 is 24 px.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#1E88E5"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * @param progress percentage, 0 to 100; values outside are drawn as the nearest end
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the bounds are inset by half its width to keep the
        // ring inside the view.
        float inset = ringPaint.getStrokeWidth() / 2;
        // The ring fits the shorter side and is centred along the longer one, e.g. 300x200 px with
        // an 8 px stroke: size 200, bounds 54,4 to 246,196.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        arcBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        // Full ring first, so the arc is drawn on top of it.
        canvas.drawArc(arcBounds, 0, 360, false, ringPaint);
        // The arc starts at the top and runs clockwise.
        canvas.drawArc(arcBounds, -90, 360f * progress / 100, false, arcPaint);
        // ascent is negative, so subtracting half of descent + ascent centres the text vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }
}
