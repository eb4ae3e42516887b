package com.galvidex.employee.app;

/**
 * App-wide values.
 */
public class Constants {

    /**
     * Download address of the newer apk, set when an update is offered; null until then.
     */
    public static String APK_DOWNLOAD_URL;
}
