package com.galvidex.employee.util;

import android.content.Context;

/**
 * Status bar measures, for pages drawn under the status bar.
 */
public class StatusBarUtils {

    /**
     * The status bar height in pixels, as the system defines it; 0 where it defines none.
     */
    public static int getStatusBarHeight(Context context) {
        // The framework dimen is looked up by name; getIdentifier returns 0 when no such resource
        // exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
