// Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting): ready-made colour sets for data sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    /** Soft pastel colours. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(178, 223, 138), Color.rgb(255, 236, 139), Color.rgb(253, 191, 111),
            Color.rgb(166, 206, 227), Color.rgb(251, 154, 153)
    };

    private ColorTemplate() {
    }
}
