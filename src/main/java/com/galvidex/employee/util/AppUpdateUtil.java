package com.galvidex.employee.util;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.galvidex.employee.component.DownloadService;

/**
 * In-app update: the APK is downloaded by DownloadService while a screen is bound to it.
 */
public class AppUpdateUtil {

    /**
     * Binds to DownloadService, which starts downloading the APK at apkUrl. Returns whether the
     * binding was made; the caller unbinds with the same connection when the service reports the
     * end.
     */
    public static boolean bindsService(Context context, String apkUrl, ServiceConnection connection) {
        Intent intent = new Intent(context, DownloadService.class);
        // The service reads the download url from this extra.
        intent.putExtra(DownloadService.INTENT_APK_URL_KEY, apkUrl);
        // BIND_AUTO_CREATE creates the service if it is not running. The method returns false when
        // the binding cannot be made.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
