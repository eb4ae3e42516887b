// Stand-in for MPAndroidChart's IMarker (com.github.mikephil.charting): what a chart draws at the selected entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /**
     * Called with the selected entry just before the marker is drawn.
     */
    void refreshContent(Entry e, Highlight highlight);

    /**
     * Where the marker's top-left corner sits relative to the selected point.
     */
    MPPointF getOffset();

    void draw(Canvas canvas, float posX, float posY);
}
