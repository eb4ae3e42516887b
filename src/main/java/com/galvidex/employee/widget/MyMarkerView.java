package com.galvidex.employee.widget;

import android.content.Context;
import android.widget.TextView;

import com.galvidex.employee.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Marker of the statistics line charts: shows the touched point's value (a count) centred above
 * the point. The layout needs a TextView with the id tvContent.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The (int) cast drops any fraction: 3.9 shows as "3".
        tvContent.setText(String.valueOf((int) e.getY()));
        // Called after the text is set, so the marker is measured and laid out with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
