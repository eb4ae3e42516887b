package com.galvidex.employee.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uris for the camera and file paths for picked images.
 */
public class PhotoUtil {

    /**
     * Uri under which another app (the camera) may write the file. From Android 7 a file:// uri
     * may not leave the app, so the FileProvider "<package>.fileprovider" serves it, and the
     * intent is given read and write access to it.
     */
    public static Uri fromFile(Context context, Intent intent, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a provider in the manifest and the file must lie under a
            // path it shares, or getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * File path of an image picked from the gallery. When the media store gives no readable path,
     * the image is copied into the image folder and that copy's path is returned.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        // The DATA column may be missing, null, or name a file the app cannot read on newer
        // Android; each case falls through to the copy below.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            path = null;
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        // Every pick is copied to the same name, so a new pick overwrites the previous copy.
        File copy = new File(StorageUtil.getImageDir(), "picked.jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // A failed copy is only logged; the path is returned all the same, and the file holds
            // whatever was written before the failure.
            LogUtil.d("PhotoUtil", "copy of " + uri + " failed: " + e.getMessage());
        }
        return copy.getAbsolutePath();
    }
}
