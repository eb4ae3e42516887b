package com.galvidex.employee.component;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.galvidex.employee.util.LogUtil;
import com.galvidex.employee.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update APK whose url the binding intent carries (see AppUpdateUtil.bindsService)
 * into the app's Download folder, on a thread of its own. Progress goes to the listener on the
 * main thread as a fraction from 0 to 1; when the download is over, successful or not, the
 * listener gets 2.0 so the screen can unbind, and a complete APK is handed to the installer.
 */
public class DownloadService extends Service {

    public static final String INTENT_APK_URL_KEY = "intent_apk_url_key";

    /**
     * The fraction reported once the download is over.
     */
    private static final float FINISHED = 2.0f;

    private final DownloadBinder binder = new DownloadBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read only inside runnables posted to the main thread; while it is null, progress and the
     * finished report are dropped.
     */
    private OnProgressListener onProgressListener;

    @Override
    public IBinder onBind(Intent intent) {
        final String apkUrl = intent.getStringExtra(INTENT_APK_URL_KEY);
        // The download runs on its own thread; the binder is returned at once, before any byte
        // arrives.
        new Thread(() -> download(apkUrl)).start();
        return binder;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    private void download(String apkUrl) {
        File apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        boolean complete = false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            // -1 when the server sends no length; then every read that ends without an exception
            // counts as complete.
            long total = connection.getContentLength();
            apkFile.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Without a content length there is no fraction to report until the end.
                    if (total > 0) {
                        // Posts only when the whole percent changes. For example, 8,192,000 bytes
                        // in reads of at most 8 KB means at least 1000 reads but at most 101 posts
                        // (0 to 100).
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            postProgress((float) done / total);
                        }
                    }
                }
            }
            // A body cut short gives a file smaller than total, so it is not offered to the
            // installer.
            complete = total <= 0 || apkFile.length() == total;
        } catch (Exception e) {
            LogUtil.d("DownloadService", "download failed: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Copied into a final local for the lambda.
        final boolean installable = complete;
        // The handler runs posts in order, so this comes after every queued progress report and
        // FINISHED is always the last value.
        mainHandler.post(() -> {
            if (installable) {
                install(apkFile);
            } else {
                ToastUtil.showMsg("下载失败，请重试");
            }
            if (onProgressListener != null) {
                onProgressListener.onProgress(FINISHED);
            }
        });
    }

    private void postProgress(final float fraction) {
        mainHandler.post(() -> {
            if (onProgressListener != null) {
                onProgressListener.onProgress(fraction);
            }
        });
    }

    /**
     * Opens the system installer on the downloaded file, shared through the app's FileProvider.
     */
    private void install(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws if no FileProvider with this authority covers the Download folder.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile),
                "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a Service context; the grant lets the
        // installer read the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    public interface OnProgressListener {
        /**
         * @param fraction 0 to 1 while downloading; 2.0 once the download is over
         */
        void onProgress(float fraction);
    }
}
