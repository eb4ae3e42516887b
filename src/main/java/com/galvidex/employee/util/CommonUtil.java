package com.galvidex.employee.util;

import android.content.pm.PackageManager;

import com.galvidex.employee.app.App;

/**
 * App-wide helpers.
 */
public class CommonUtil {

    /**
     * The versionName of the installed app, "" if it can't be read.
     */
    public static String getAppVersionName() {
        try {
            App app = App.getInstance();
            // Flags 0 request no extra package details.
            String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            // versionName is null when the manifest does not set it.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
