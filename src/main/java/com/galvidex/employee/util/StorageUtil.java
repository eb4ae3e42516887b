package com.galvidex.employee.util;

import android.os.Environment;

import com.galvidex.employee.app.App;

import java.io.File;

/**
 * Folders of the app's own storage.
 */
public class StorageUtil {

    /**
     * Folder for photos taken before upload (the app's external Pictures folder), created if
     * missing. The FileProvider shares it with the camera app.
     */
    public static File getImageDir() {
        // App-specific storage: no storage permission is needed from Android 4.4, and the folder
        // is deleted with the app.
        File dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
