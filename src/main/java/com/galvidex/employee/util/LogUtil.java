package com.galvidex.employee.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log with one tag for the app.
 */
public class LogUtil {

    private static final String TAG = "galvidex";

    /**
     * String.valueOf logs a null message as the text "null" instead of passing null on to Log.
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
