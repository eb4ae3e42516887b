package com.galvidex.employee.util;

import android.content.Context;

/**
 * Conversions between dp and pixels for the given context's display density.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // +0.5f rounds to the nearest pixel instead of cutting off, e.g. 10.5dp at density 1.5 is
        // 15.75, giving 16.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
